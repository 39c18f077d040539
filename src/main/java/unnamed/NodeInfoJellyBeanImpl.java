/*
 * Chosen for API 16 and up; it adds nothing and inherits every call from the ICS backend.
 */
package unnamed;

final class NodeInfoJellyBeanImpl extends NodeInfoIcsImpl {}
