/*
 * Prints each record of the table named by the first argument, from first to last, as its raw
 * bytes turned into a string.
 */
import manit.Masic;
import manit.Mrecord;

class GetFile {
	public static void main(String[] s) {
		Mrecord f = Masic.opens(s[0]);
		for (boolean more = f.first(); more; more = f.next()) {
			System.out.println(new String(f.getBytes()));
		}
		f.close();
	}
}
