/*
 * Prints each line of the file named by the first argument. The whole file is read into memory at
 * once, with available() sizing the buffer.
 */
import java.io.FileInputStream;

class LOadGIOSeq {

	public static void main(String args[]) {

		try {
			// open file
			FileInputStream in = new FileInputStream(args[0]);

			// get length of file
			int len = in.available();

			// create container
			byte body[] = new byte[len];

			in.read(body);
			String desStr = new String(body);

			// Splitting on "\n" only leaves any "\r" at the end of each printed line.
			String record[] = desStr.split("\n");

			for (int i = 0; i < record.length; i++) {

				System.out.println(record[i]);
			}
		} catch (Exception e) {
			System.out.println("e - " + e.getMessage());
		}
	}
}
