/*
 * Empty event class that carries no data; its type alone is the message.
 */
package cz.norsavo.sizeidapp.event.send_log;

public class SendLogSuccess {
}
