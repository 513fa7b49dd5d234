/*
 * Gathers the current system broadcast messages. It walks `region_message` on index 1 from today's
 * key onward. For each message whose `startDate` is on or before today, it reads every text line
 * from that message's own file and adds one entry: the formatted start date, ":", then the text.
 * Any exception is swallowed, so the caller receives whatever was collected, possibly an empty
 * Vector.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

/**
 *
 * 	Underwriting REGION
 *	System Broadcast message class
 */
 
public class RgBroadcast extends Mrte {
	
	public boolean paramOK(Object param) {
		return true;
	}
	
	public Object result(Object param) throws Exception {
		return getBroadcastMessage();
	}
	
	/**
	 *	return system broadcast message
	 */
	public Vector getBroadcastMessage() throws Exception {
		
		Vector vct = new Vector();
		try {		
			Mrecord region = CFile.opens("unwregion","region_message");
			region.start(1);
			
			String today = DateInfo.sysDate("unwregion");
			// The scan starts at the first key at or after today and runs to the end of the file.
			boolean p = region.equalGreat(today);
			
			while(p) {
				if(M.cmps(region.get("startDate"),today) <= 0) {
					// message has already started
					String text = "";
					Mrecord mr = CFile.opens("unwregion","region_messageText"+region.get("messageID"));
					mr.first();
					boolean more = true;
					while(more) {
						// Each text line gets a newline; `trim` later removes the last one and any
						// surrounding blanks.
						text = text + mr.get("text")+"\n";
						more = mr.next();
					}
					mr.close();
					// Inserting at index 0 puts the entries in reverse scan order.
					vct.insertElementAt(DateInfo.formatDate(1,region.get("startDate"))+":"+text.trim(),0);
				}
				p = region.next();
			}
			region.close();
		}
		catch(Exception e) {}
		return vct;
		
	}
}
