#!/usr/bin/env python3
"""Stand-in for the app's API server (not to be had here), on loopback.

Usage: api_server.py PORT STORE LATEST_CODE LATEST_URL LATEST_NOTES (port 0 picks a free one)
"""
import json
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

PORT, STORE, LATEST_CODE, LATEST_URL, LATEST_NOTES = sys.argv[1:]


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        try:
            body = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))))
            if self.path == "/feedback":
                with open(STORE, "a+") as f:
                    f.write(json.dumps({"content": str(body["content"]), "contact": str(body["contact"])}) + "\n")
                    f.seek(0)
                    data = str(len(f.readlines()))
            elif self.path == "/update":
                data = {"versionCode": int(LATEST_CODE), "downloadUrl": LATEST_URL, "notes": LATEST_NOTES,
                        "newer": int(LATEST_CODE) > int(body["versionCode"])}
            else:
                raise KeyError(self.path)
            code, msg = 200, "ok"
        except (ValueError, KeyError, TypeError) as e:
            code, msg, data = 400, "bad request: %s" % e, None
        out = json.dumps({"code": code, "msg": msg, "data": data}).encode()
        self.send_response(code)
        self.end_headers()
        self.wfile.write(out)


server = ThreadingHTTPServer(("127.0.0.1", int(PORT)), Handler)
print("listening on http://127.0.0.1:%d/" % server.server_port, flush=True)
server.serve_forever()
