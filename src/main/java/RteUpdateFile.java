/*
 * Run from main, the constructor scans consultphysician from first to last record, printing each
 * referenceNo and then how many records were read. Any exception is caught and only its message is
 * printed.
 */
import manit.Masic;
import manit.Mrecord;

public class RteUpdateFile {

	public static void main(String[] args) {
		new RteUpdateFile();
	}

	RteUpdateFile() {
		insertfile();
	}

	/** list the reference numbers in the consult physician file **/
	public void insertfile() {
		try {
			System.out.println("========= insert consult ==========");

			Mrecord cphy = Masic.opens("consultphysician@cunderwrite");
			Mrecord consult = Masic.opens("consult@cunderwrite");
			String ref = "";
			int count = 0;
			// first/next visit every record until next reports no more.
			for (boolean f = cphy.first(); f; f = cphy.next()) {
				System.out.println("referenNo : " + cphy.get("referenceNo"));

				count++;
			}
			System.out.println("COUNT : " + count);

		}
		catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
		}

	}

}
