// Stand-in for the framework's print queues (manit.PrintQueue): renderer(queue) gives the output
// for a report queue as the setting PRINTER describes it (comma-separated words such as
// "laser,raster,default" or "screen,screen,default"): a preview window when a word is "screen",
// else the printer named by the last word (a "name:alias" word gives its name).
package manit;

public class PrintQueue
{
	public static Mrender renderer(String queue)
	{
		String[] w = System.getProperty("PRINTER", "screen,screen,default").split(",");
		for (int i = 0; i < w.length; i++)
			if (w[i].trim().equals("screen"))
				return new Mscreen(queue);
		String name = w[w.length - 1].trim();
		if (name.indexOf(':') >= 0)
			name = name.substring(0, name.indexOf(':'));
		return new Mprint(name);
	}
}
