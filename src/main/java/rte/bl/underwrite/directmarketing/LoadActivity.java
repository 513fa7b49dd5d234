/*
 * Returns all dmactivity rows of one activity type, given as a String parameter, as a Vector of
 * record byte arrays through the MrteUsr framework.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmactivityBean;
import layout.bean.cunderwrite.DmactivityRecord;

import manit.Record;
import manit.rte.Result;
import manit.rte.UserInfo;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectDmactivityCunderwrite;

import utility.cfile.XTempList;

//Load Activity
// from dmactivity@cunderwrite send to Vector

public class LoadActivity extends MrteUsr  
{
  
  public boolean paramOK(Object param) {
	  System.out.println("CHK ParamOK");
	// Any parameter that is not a String, including null, is rejected.
	if (param instanceof String) return true; 
	
	return false;
}

public static void main(String[] args) {
	  
	  LoadActivity rte = new LoadActivity();
      Result res;
      // args[0] is required; running main without an argument throws
      // ArrayIndexOutOfBoundsException.
      res = rte.execute(UserInfo.getInstance(),args[0]);
      System.out.println("-- status = "+res.status());
      
	}

@Override
public Object result(Object obj) throws Exception {
	String data = (String) obj;
	Vector vfile = new Vector();
	SelectDmactivityCunderwrite selAct = new SelectDmactivityCunderwrite();
	// The activity type is trimmed before the lookup, so surrounding spaces do not change the
	// selection.
	XTempList xtAct = selAct.selectByActivityType(data.trim());
	System.out.println("-- xtAct size = "+xtAct.recordSize());
	Record rd;
	for(boolean i=xtAct.first() ; i; i=xtAct.next()){
		// Each row is read into a DmactivityRecord layout, and the byte form of its copy is
		// stored. A selection with no rows returns an empty Vector.
		rd = xtAct.getRecord(DmactivityRecord.getRecord(DmactivityBean.newInstance()));
		vfile.add(rd.copy().getBytes());
	}
	System.out.println("-- vfile = "+vfile.size());
	return vfile;
	
}



}
