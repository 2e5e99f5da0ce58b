/*
 * Single callback taking an int code, the type adview keeps.
 */
package giil.module;

public interface adListener {
	public void adView_show(int code);
}
