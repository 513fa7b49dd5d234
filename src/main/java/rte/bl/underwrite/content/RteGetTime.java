/*
 * Hands out a daily running sequence for printed consult documents of a given type. result reads
 * the printconsult row for the type through PrintconsultDAO, works out the next sequence and
 * writes the change back with old and new beans. main runs it once for type "1" and prints start
 * and end times.
 */
package rte.bl.underwrite.content;

import layout.bean.cunderwrite.PrintconsultBean;
import layout.bean.cunderwrite.PrintconsultRecord;

import manit.M;
import manit.rte.UserInfo;

import rte.MrteUsr;
import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.PrintconsultDAO;

import utility.support.DateInfo;

public class RteGetTime extends MrteUsr {

	public boolean paramOK(Object parameter) {
			return parameter instanceof String;
	}

	@Override
	public Object result(Object parameter) throws Exception {
		String type = (String) parameter;
		
		DAOInterface daoi = new PrintconsultDAO(user);
		
		String sequence = "";
		System.out.println("type = "+type);
		
		PrimaryKey primaryKey = new PrimaryKey ();
		primaryKey.addKey("type", type);
		PrintconsultBean printconsult = (PrintconsultBean) daoi.equal(primaryKey);
		// When no row exists for the type, nothing is written and an empty string is returned.
		if (printconsult != null )
		{
			// The record round trip makes a separate bean, so update receives the stored values
			// and the changed ones side by side.
			PrintconsultBean old = PrintconsultRecord.getPrintconsultBean(PrintconsultRecord.getRecord(printconsult));
			System.out.println("printDate = "+printconsult.getPrintDate());
			// On the same day the sequence advances by M.inc. On a new day the date becomes today
			// and the stored sequence restarts at "01", while the caller receives "1".
			if (M.cmps(printconsult.getPrintDate(),DateInfo.sysDate()) == 0)
			{
				sequence = M.inc(printconsult.getSequence());
				old.setSequence(sequence);
			}
			else
			{
				old.setPrintDate(DateInfo.sysDate());
				old.setSequence("01");
				sequence = "1";
			}
			daoi.update(printconsult,old,primaryKey);
			
		}
		return sequence;
	}
	
	public static void main (String[] args)
	{
		try {
			System.out.println("====>>start date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
			UserInfo.getInstance();
			String sequence = (String) new RteGetTime().result("1");
			System.out.println("****time "+sequence );
			System.out.println("====>>end date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
		} catch (Exception e) {
			System.out.println("Error : "+e.getMessage());
		}
	}

}
