/*
 * Filters a list of print-queue keys down to those whose laser_printqueue row has the requested
 * flag set to "1". The flag name in param[0] selects one of the columns waterMark, plainPaper or
 * ownerCard. Each key in the Vector in param[1] is yymm followed by the application number. main
 * runs the filter on two sample keys.
 */
package rte.bl.underwrite.smartcase;

import java.util.Vector;

import layout.bean.cunderwrite.Laser_printqueueBean;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.Laser_printqueueDAO;

public class RtePrintQueue extends MrteUsr {
  public boolean paramOK(Object param) {
    return CheckParam.checkObjectArray(param, 0);
  }
  
  public Object result(Object realParam) throws Exception {
    Object[] param = (Object[]) realParam;
    String flag = param[0].toString();
    Vector key = (Vector) param[1];
    Vector ret = new Vector();
    
    Laser_printqueueDAO laser_printqueueDAO = new Laser_printqueueDAO(user);
    String qkey = "";
    String yymm = "";
    String applno = "";
    
    for (int i = 0; i < key.size(); i++) {
      qkey = key.get(i).toString();
      // Each key splits after its fourth character; e.g. "6011007198432" gives yymm "6011" and
      // applicationNo "007198432". A key shorter than four characters makes substring throw.
      yymm = qkey.substring(0, 4);
      applno = qkey.substring(4);
      
      PrimaryKey keyQ = new PrimaryKey();
      keyQ.addKey("yymm", yymm);
      keyQ.addKey("applicationNo", applno);
      
      System.out.println("qkey : " + qkey + "  flag : " + flag);
      Laser_printqueueBean laser_printqueueBean = (Laser_printqueueBean) laser_printqueueDAO.equal(keyQ);
      // Keys with no queue row are dropped silently, and so is every key when the flag is not one
      // of the three names below.
      if (laser_printqueueBean != null) {
        if (flag.equals("waterMark") && laser_printqueueBean.getWaterMark().compareTo("1") == 0){
          ret.add(qkey);
        }else if (flag.equals("plainPaper") && laser_printqueueBean.getPlainPaper().compareTo("1") == 0)
          ret.add(qkey);
        else if (flag.equals("ownerCard") && laser_printqueueBean.getOwnerCard().compareTo("1") == 0)
          ret.add(qkey);
      }
    }
    System.out.println("vQueue.size() : " + ret.size());
    return ret;
  } 

  public static void main(String[] args) {

    try{
    	Vector vec_qkey = new Vector();
    	vec_qkey.addElement("6011007198432");
    	vec_qkey.addElement("6011007198433");
    	// The flag comes from args[1], not args[0]; with fewer than two arguments the array access
    	// throws inside the try and only the error message is printed.
    	Object[] obj = {args[1],vec_qkey};

        RtePrintQueue rtePrintQueue = new RtePrintQueue();        
        rtePrintQueue.result(obj);
        
      } catch (Exception e) {
        System.out.println("Error : " + e.getMessage());
      }
    
    
  }
}
