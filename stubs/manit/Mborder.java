// Stand-in for the framework's border maker (manit.Mborder): the etched frame drawn round a group
// of fields.
package manit;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class Mborder
{
	public static Border hiEtch()
	{
		return BorderFactory.createEtchedBorder(EtchedBorder.RAISED);
	}
}
