/*
 * Stores the adListener given at construction in a public field.
 */
package giil.module;

public class adview {
	public adListener	listener	= null;

	public adview(adListener listener)
	{
		this.listener = listener;
	}
}
