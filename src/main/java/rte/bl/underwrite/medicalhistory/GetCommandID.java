/*
 * Hands out the next command number of order type "H" for a given year. execute checks the
 * argument and wraps startSearch. startSearch reads the stored counter through CunderwriteCenter
 * and returns the number to use. It writes back the value M.inc derives from that number, or
 * inserts a new counter record when none exists.
 */
package rte.bl.underwrite.medicalhistory;

import layout.bean.cunderwrite.OrdernoBean;
import layout.bean.cunderwrite.OrdernoRecord;

import manit.M;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

public class GetCommandID implements TaskUsr{
	
	String syear = null;
	/**
	 * startSearch uses this UserInfo.getInstance() value, not the info passed to execute.
	 */
	UserInfo user = UserInfo.getInstance();
	DAOInterface ordernoDAO ;
	String order = null;
	CunderwriteCenter unw = new CunderwriteCenter();
	
    /**
     * Status 0 carries the number. Status -1 carries a wrong-type message or an exception message,
     * and status 2 means the number came back null.
     */
    public Result execute(UserInfo info, Object sdata)  {
    	if(!(sdata instanceof String))
    		return new Result(M.stou("Parameter must be String "), -1);
		 syear = (String) sdata;
    	try {
    		order = startSearch(syear);
    		System.out.println(" ### end of startUpdate ### ");
			
		} catch (Exception e) {
		
			
			return new Result(e.getMessage(), -1);
			
		}
    	
if(order == null)			
    		return new Result("Not foud this command !", 2);
	return new Result(order, 0);
	}
	/**
	 * 
	 * @return (orderno)
	 * @throws Exception
	 */
    public String startSearch(String year) throws Exception
    {
 
    OrdernoBean current = unw.getOrdernoByTypeOfOrder(user, "H");
    if(current != null)	
    {
    	System.out.println("orderno != null");
        OrdernoBean orderno = OrdernoRecord.getOrdernoBean(OrdernoRecord.getRecord(current));
        // restart the sequence when the stored year prefix differs from the given year
		if(year.compareTo(current.getOrderNo().substring(0,4)) != 0 )	
		{
        	    
		 System.out.println("if OrderNo subString(0,4) = "+year.compareTo(current.getOrderNo().substring(0,4)));
		 // For a new year the method returns year followed by "00001" and stores its M.inc value.
		 // For the same year it returns the stored number itself and stores that number's M.inc
		 // value.
		 order = year +"00001";
		 orderno.setOrderNo(M.inc(order));
        }else
        	{
        	System.out.println("else OrderNo subString(0,4) = "+year.compareTo(current.getOrderNo().substring(0,4)));
        	order = current.getOrderNo();
            orderno.setOrderNo(M.inc(order));
        	}
        unw.updateOrderNo(user, current,orderno);
        System.out.println("------ ^^^ -------");
        System.out.println("update orderno. = "+order);
        System.out.println("orderno.set(orderNo) = "+current.getOrderNo());
        System.out.println("------ ^^^ -------");

       }
    else{ 
    	System.out.println("orderno == null");
         // With no stored counter for type "H", the first number year+"00001" is returned and the
         // value after it is inserted as the new record.
         OrdernoBean orderno  =  OrdernoBean.newInstance();
         order = year +"00001";
         orderno.setTypeOfOrder("H");
         orderno.setOrderNo(M.inc(order));
         unw.insertOrderno(user,orderno);
         System.out.println("--------***----------");
         System.out.println("insert orderno.  = "+order);
         System.out.println("orderno.set(typeOfOrder) = "+orderno.getTypeOfOrder());
         System.out.println("orderno.set(orderNo) = "+orderno.getOrderNo());
         System.out.println("--------***----------");
        }
    System.out.println("orderno = "+order);
 return order;
    }
}
