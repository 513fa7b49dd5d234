package underwrite.bucket;

import manit.Layout;

/**
 * The client side's report temp file: the same file as the underwriting tasks' one
 * (fields, keyField(dup, descending, fields), buildTemp, then an open Masic file).
 */
public class TempMasicFile extends rte.bl.underwrite.TempMasicFile
{
	public TempMasicFile(String service, String[] fields, int[] lengths)
	{
		// Builds the file from field names and their lengths.
		super(service, fields, lengths);
	}

	public TempMasicFile(String service, Layout l)
	{
		// Builds the file from an existing layout.
		super(service, l);
	}
}
