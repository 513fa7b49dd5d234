package utility.support;

import java.io.InputStream;

import manit.Mrecord;

/**
 * Puts a report file back together on the client: the file a task wrote comes as a byte stream of
 * fixed-width records, and each one is inserted into the open (temp) file whose layout it has.
 */
public class Assemble {

	/** Reads in to its end, one record of to's size at a time, and inserts each into to; a short last piece is dropped. */
	public int getFile(InputStream in, Mrecord to) throws Exception
	{
		// One buffer holds exactly one fixed-width record of to's layout.
		byte[] buf = new byte[to.recordSize()];
		int count = 0;
		try {
			for (;;) {
				int got = 0;
				// read may return fewer bytes than asked, so it is called until the record is full
				// or the stream ends.
				while (got < buf.length) {
					int n = in.read(buf, got, buf.length - got);
					if (n < 0)
						break;
					got += n;
				}
				// A zero-size record would never end the loop, so it stops at once.
				if (got < buf.length || buf.length == 0)
					break;
				to.putBytes(buf);
				// Only successful inserts are counted.
				if (to.insert())
					count++;
			}
		}
		finally {
			// The stream is closed even when an insert throws.
			in.close();
		}
		return count;
	}
}
