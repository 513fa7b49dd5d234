// Stand-in for the framework's dot-matrix printer output (manit.MprintDot): a renderer to the
// printer named; the page is drawn as graphics like on any other printer.
package manit;

public class MprintDot extends Mrender
{
	public MprintDot(String printer)
	{
		super(printer);
	}
}
