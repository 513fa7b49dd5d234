/*
 * Shifts one stored print margin of a branch and returns the new margin scaled down by ten. The
 * five strings give branch, odd or even page, horizontal or vertical side, direction and amount,
 * and L or T makes the amount negative. An existing branch row is updated in the one chosen field,
 * while a branch with no row gets a new row holding only that field.
 */
package rte.bl.underwrite.laser;

import layout.bean.cunderwrite.Laser_marginBean;
import layout.bean.cunderwrite.Laser_marginRecord;

import manit.M;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.Laser_marginDAO;

public class TskAdjust extends MrteUsr {

	/**
	 * param - String[]
	 */
	public boolean paramOK(Object obj) {
		return CheckParam.checkStringArray(obj, 0);
	}

	/**
	 * result - String
	 */
	public Object result(Object obj) throws Exception	{
		String[] buf = (String[])obj;
		String branch = buf[0];
		String odd_even = buf[1];
		String side = buf[2];
		String l_r = buf[3];
		String value = buf[4];
		String newValue = "";
		
		System.out.println("SHIFT = " + branch + " " + odd_even + " " + side + " " + l_r + " " + value);
		
		// Only L and T are turned negative; any other direction keeps the amount as given, so "5"
		// with L becomes "-5".
		if(l_r.compareTo("L") == 0 || l_r.compareTo("T") == 0)
			value = "-" + buf[4];
		
		Laser_marginDAO dao = new Laser_marginDAO(user);	   		
   		PrimaryKey key = new PrimaryKey();
   		key.addKey("branch",branch);
   		Laser_marginBean bean1 = (Laser_marginBean)dao.equal(key);
   		Laser_marginBean bean2 = null;
   		// bean1 is passed to update as the stored row, and bean2, rebuilt from it through
   		// Laser_marginRecord, as the row to write.
   		if(bean1 != null) {
   			manit.Record record = Laser_marginRecord.getRecord(bean1);
   			bean2 = Laser_marginRecord.getLaser_marginBean(record);
   			// Any odd_even other than O is treated as even, and below it any side other than H as
   			// vertical.
   			if(odd_even.compareTo("O") == 0) {
   				if(side.compareTo("H") == 0) {
   					bean2.setOddHorizontal(M.addnum(bean1.getOddHorizontal(), value));
   					dao.update(bean1, bean2, key);
   					// The returned value is the new margin divided by 10 to one decimal place.
   					newValue = M.divide(bean2.getOddHorizontal(), "10", 1);
   				} else {
   					bean2.setOddVertical(M.addnum(bean1.getOddVertical(), value));
   					dao.update(bean1, bean2, key);
   					newValue = M.divide(bean2.getOddVertical(), "10", 1);
   				}
   			} else {
   				if(side.compareTo("H") == 0) {
   					bean2.setEvenHorizontal(M.addnum(bean1.getEvenHorizontal(), value));
   					dao.update(bean1, bean2, key);
   					newValue = M.divide(bean2.getEvenHorizontal(), "10", 1);
   				} else {
   					bean2.setEvenVertical(M.addnum(bean1.getEvenVertical(), value));
   					dao.update(bean1, bean2, key);
   					newValue = M.divide(bean2.getEvenVertical(), "10", 1);
   				}
   			}
   		} else {
   			bean1 = Laser_marginBean.newInstance(); 
   			bean1.setBranch(branch);
   			if(odd_even.compareTo("O") == 0) {
   				if(side.compareTo("H") == 0) {
   					bean1.setOddHorizontal(value);
   				} else {
   					bean1.setOddVertical(value);
   				}
   			} else {
   				if(side.compareTo("H") == 0) {
   					bean1.setEvenHorizontal(value);
   				} else {
   					bean1.setEvenVertical(value);
   				}
   			}
   			// The new row's value is the signed amount itself, so the returned figure divides that
   			// amount by ten.
   			dao.insert(bean1);
   			newValue = M.divide(value, "10", 1);
   		}
		return newValue;
	}	
}
