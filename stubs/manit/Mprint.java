// Stand-in for the framework's printer output (manit.Mprint): a renderer to the printer named.
package manit;

public class Mprint extends Mrender
{
	public Mprint(String printer)
	{
		super(printer);
	}
}
