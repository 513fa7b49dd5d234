/*
 * Deletes every record of the polqueue file named by the lower-cased first argument when its
 * policy, cash, card, insured, endorse and tax flags are all "0"; any other value in one of them
 * keeps the record.
 */
import manit.Masic;
import manit.Mrecord;

public class RemoveFinishQ
{
	public static void main(String args[])
	{
		Mrecord polqueue = Masic.opens("polqueue"+args[0].toLowerCase()+"@cunderwrite");
		boolean found = false;
		for (found = polqueue.first();
			 found;
			 found = polqueue.next())
		{
			if (polqueue.get("policyFlag").compareTo("0") == 0 && polqueue.get("cashFlag").compareTo("0") == 0 && 
				polqueue.get("cardFlag").compareTo("0") == 0 && polqueue.get("insuredFlag").compareTo("0") == 0 && 
				polqueue.get("endorseFlag").compareTo("0") == 0 && polqueue.get("taxFlag").compareTo("0") == 0)
				polqueue.delete();
		}
	}
}
