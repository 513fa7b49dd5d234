package utility.support;

import java.io.File;
import java.util.Vector;

/** Operating-system files: flist gives the names of the files in a directory. */
public class OFile {

	/** The names of the files (not sub-directories) in the directory, sorted; none when it is missing. */
	public static Vector flist(String dir)
	{
		Vector v = new Vector();
		String[] n = new File(dir).list();
		// File.list gives null when the path is missing or is not a directory.
		if (n == null)
			return v;
		// Sorting comes before the isFile filter so that the names come out in order.
		java.util.Arrays.sort(n);
		for (int i = 0; i < n.length; i++)
			if (new File(dir, n[i]).isFile())
				v.addElement(n[i]);
		return v;
	}
}
