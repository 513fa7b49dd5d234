/*
 * Fills in print flags and forwards a print request. Element 4 of the Vector holds six strings
 * that `ApproveApplication.getFlagForPrint` turns into flags. Flags 3 to 5 are copied into the
 * array at element 3. The last two elements are dropped and that array is appended. The Vector is
 * then passed to `InsertPrintQueue`, and null is returned whatever it answers.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import rte.Mrte;

/**
 *	Gets print flags from ApproveApplication and calls InsertPrintQueue
 */
 
public class RteCallPrintQueue extends Mrte{

	public boolean paramOK(Object param) {
		return (param instanceof Vector);
	}
	
	public Object result(Object param) throws Exception {
		
		Vector vparam = (Vector)param;
		// Only emptiness is checked here; `elementAt(4)` still needs at least five elements, each
		// a String array.
		if(vparam.isEmpty()) {
			throw new UnwException(UT.INVALID_PARAMETER+"param is Vector size="+vparam.size(),1);
		}
		
		String[] fl = (String[])vparam.elementAt(4);
		
		System.out.println("call ApproveApplication ---------------------");
		ApproveApplication aa = new ApproveApplication();
		
		String[] flagForPrint = aa.getFlagForPrint(
					fl[0],fl[1],
					fl[2],fl[3], 
					fl[4], fl[5]);
		System.out.println("call ApproveApplication --------------------- ok");
		
		fl = (String[])vparam.elementAt(3);
		// Changes the array held at element 3 in place, so the caller's copy sees the new flags.
		fl[3] = flagForPrint[3];
		fl[4] = flagForPrint[4];
		fl[5] = flagForPrint[5];
		
		System.out.println("flag : ");
		for(int i = 0; i < fl.length;i++) {
			System.out.println(fl[i]+"  ");
		}
		
		// With five elements, this removes indexes 4 and 3, and the updated array goes back in as
		// the new last element.
		vparam.removeElementAt(vparam.size()-1);
		vparam.removeElementAt(vparam.size()-1);
		vparam.addElement(fl);
		
		InsertPrintQueue ipq = new InsertPrintQueue();
		Object o = ipq.result(vparam);
		System.out.println("O = null "+(o == null));
		return null;
	}
	
}
