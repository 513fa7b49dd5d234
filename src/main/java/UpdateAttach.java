/*
 * Walks every daily report record in order and sets each non-blank attachment field to N.
 */
import manit.Masic;
import manit.Mrecord;

public class UpdateAttach {
	public static void main(String[] args) {
		Mrecord daily = Masic.opens("daily255204@cunderwrite");
		boolean b = daily.first();
		while (b) {
			if (daily.get("attachment").trim().length() > 0) {
				daily.set("attachment", "N");
				daily.update();
			}
			b = daily.next();
		}
	}
}
