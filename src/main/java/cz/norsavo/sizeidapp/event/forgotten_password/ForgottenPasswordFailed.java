/*
 * Empty event class that carries no data; its type alone is the message.
 */
package cz.norsavo.sizeidapp.event.forgotten_password;

public class ForgottenPasswordFailed {
}
