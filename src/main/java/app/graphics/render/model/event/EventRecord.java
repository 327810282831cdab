/*
 * EventRecord and its nested Payload have no members; payloads are passed to applyParams.
 */
package app.graphics.render.model.event;

public class EventRecord {
    public static class Payload {
    }
}
