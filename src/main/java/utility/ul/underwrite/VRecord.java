package utility.ul.underwrite;

import java.util.Vector;

import manit.Mrecord;
import manit.Record;

/**
 * A growing list of records: records (an open file's current record is copied) are added one by
 * one or by array, then taken out as an array or as their text lines.
 */
public class VRecord {

	private Vector list = new Vector();

	public void add(Mrecord r)
	{
		// The current record is copied, so later moves of the open file do not change what is
		// stored. Null is skipped.
		if (r != null)
			list.addElement(r.copy());
	}

	public void add(Record r)
	{
		// A Record is stored as given, not copied, so later changes to it show in the list.
		if (r != null)
			list.addElement(r);
	}

	public void add(Record[] r)
	{
		for (int i = 0; r != null && i < r.length; i++)
			add(r[i]);
	}

	/** The records in the order added, or null when there are none. */
	public Record[] array()
	{
		// Answers null rather than an empty array, so callers must check for it.
		if (list.size() == 0)
			return null;
		Record[] r = new Record[list.size()];
		list.copyInto(r);
		return r;
	}

	/** Each record as one line: its field values in layout order, at their full widths. */
	public String[] arrayString()
	{
		// Unlike array(), this gives an empty array when there are no records.
		String[] s = new String[list.size()];
		for (int i = 0; i < s.length; i++)
			s[i] = NB.line((Record) list.elementAt(i));
		return s;
	}

	public void printRecord()
	{
		for (int i = 0; i < list.size(); i++)
			System.out.println(NB.line((Record) list.elementAt(i)));
	}
}
