/*
 * Applies three print options to entries in the laser print queue. The input Vector holds three
 * Booleans (watermark, plain paper, owner card), then any number of entry IDs. Each ID is split
 * into the month table key and the application number and looked up through the DAO. Each row that
 * is found is rewritten with the three flags as "1" or "0". IDs of the wrong length and keys with
 * no row are skipped silently, and the method always returns null.
 */
package rte.bl.underwrite.laser;

import java.util.Vector;

import layout.bean.cunderwrite.Laser_printqueueBean;
import layout.bean.cunderwrite.Laser_printqueueRecord;

import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.Laser_printqueueDAO;

public class TskUpdQueue extends MrteUsr 
{
	public boolean paramOK(Object o) 
	{
		return (o instanceof Vector);
	}
	@Override
	public Object result(Object o) throws Exception 
	{
		Vector data = (Vector) o;
		
		// paramOK only checks for a Vector, so the first three elements must be Booleans;
		// otherwise this cast throws.
		String isWaterMark = ((Boolean)data.get(0)).booleanValue()? "1" : "0";
		String isPlainPaper = ((Boolean)data.get(1)).booleanValue()? "1" : "0";
		String isOwnerCard = ((Boolean)data.get(2)).booleanValue()? "1" : "0";		

		for(int i = 3; i < data.size(); i++)
		{
			String entryID = data.get(i).toString(); // YYMMxxxxxxxxx
			// For example, "6805123456789" gives yymm "6805" and appno "123456789"; any other
			// length is ignored.
			if (entryID.length() == 13)
			{
				String yymm = entryID.substring(0,4);
				String appno = entryID.substring(4);
				Laser_printqueueDAO dao = new Laser_printqueueDAO(user);
				PrimaryKey key = new PrimaryKey();
				key.addKey("yymm", yymm);
				key.addKey("applicationNo", appno);
				Laser_printqueueBean dataBean = (Laser_printqueueBean)dao.equal(key);
				if (dataBean != null)
				{
					// newBean is built from dataBean's record, so update receives the stored bean
					// and the changed bean as separate arguments.
					Laser_printqueueBean newBean = Laser_printqueueRecord.getLaser_printqueueBean(Laser_printqueueRecord.getRecord(dataBean));
					newBean.setWaterMark(isWaterMark);
					newBean.setPlainPaper(isPlainPaper);
					newBean.setOwnerCard(isOwnerCard);
					dao.update(dataBean, newBean, key);	
				}
			}
		}
		return null;
	}
}
