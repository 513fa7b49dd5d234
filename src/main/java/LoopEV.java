/*
 * Walks the pmrate records starting from great("EV"), while planCode is "EV", with an empty loop
 * body.
 */
import manit.Masic;
import manit.Mrecord;

public class LoopEV{
	public static void main(String[] args) {
		Mrecord s = Masic.opens("pmrate@commontable");
		for(boolean no = s.great("EV");no && s.get("planCode").compareTo("EV") == 0;no = s.next()){
			
		}
	}
}
