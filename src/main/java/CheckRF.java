/*
 * Deletes cancelrefuse records whose refuseId begins with "52" and whose tempPolicyNo does not
 * start with a digit, printing each such refuseId with the result of the delete.
 */
import manit.Masic;
import manit.Mrecord;

class CheckRF
{
	public static void main(String[] args)
	{
		Mrecord crf = Masic.opens("cancelrefuse@cunderwrite");
		Mrecord rf = Masic.opens("refuse@cunderwrite");
		Masic.opens("indmast@mstpolicy");
		Masic.opens("ordmast@mstpolicy");

		boolean ok = crf.great("152");
		while ( ok && crf.get("refuseId").substring(0,2).compareTo("52") == 0 )
		{
			if ( Character.isDigit(crf.get("tempPolicyNo").charAt(0)))
				;
			else
				System.out.println(crf.get("refuseId") + "delete = " + crf.delete());
			ok = crf.next();
		}
		crf.close();
		rf.close();
	}
}
