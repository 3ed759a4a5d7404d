/*
 * Empty event class that carries no data; its type alone is the message.
 */
package cz.norsavo.sizeidapp.event.login;

public class LoginFailed {
}
