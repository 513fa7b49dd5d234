/*
 * Sets active to "Y" on every record of testpcs0550, updating each record as the scan reaches it.
 */
import manit.Masic;
import manit.Mrecord;

public class MedActive{
	public static void main(String[] args) {
		Mrecord rec = Masic.opens("testpcs0550@commontable");
		for(boolean no = rec.first();no;no = rec.next()){
			rec.set("active","Y");rec.update();
		}
	}
}
