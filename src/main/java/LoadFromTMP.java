/*
 * Copies every record of tmppostunderwrt into postunderwrt by inserting a copy of each, then
 * closes both files.
 */
import manit.Masic;
import manit.Mrecord;

class LoadFromTMP{
	public static void main(String[] arg){
		Mrecord fmr = Masic.opens("tmppostunderwrt@cunderwrite");
		Mrecord tmr = Masic.opens("postunderwrt@cunderwrite");
		for(boolean no = fmr.first();no;no = fmr.next())
			tmr.insert(fmr.copy());
		fmr.close();
		tmr.close();
	}
}
