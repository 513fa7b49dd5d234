package utility.screen;

import manit.Mframe;

/**
 * A screen window of the underwriting tools: an Mframe with its title set.
 */
public class ZFrame extends Mframe {

	public ZFrame()
	{
		super();
	}

	/**
	 * Builds the Mframe first, then gives it the title.
	 */
	public ZFrame(String title)
	{
		super();
		setTitle(title);
	}
}
