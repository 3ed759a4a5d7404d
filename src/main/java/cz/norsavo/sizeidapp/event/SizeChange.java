/*
 * SizeFragmentAdapter posts this whenever the pager selects a page; it carries no data.
 */
package cz.norsavo.sizeidapp.event;

public class SizeChange {
}
