/*
 * Undoes a retrieval. Element 0 of the vector is an Integer that picks the laser flag field, and
 * each later element is a String array whose first two items are the yymm and the application
 * number. For each row, a laser print queue entry whose flag is 2 is set back to 0. When the queue
 * entry exists, the matching delivery record gets the same reset, and each update passes the
 * original and the changed bean. It always returns null.
 */
package rte.bl.underwrite.laser;

import java.util.Vector;

import layout.bean.adc.DeliveryBean;
import layout.bean.adc.DeliveryRecord;
import layout.bean.cunderwrite.Laser_printqueueBean;
import layout.bean.cunderwrite.Laser_printqueueRecord;

import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.AdcCenter;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

import utility.underwrite.policy.DocumentType;

/**
 * TskReturn.java
 * This api is to return back the list of laser to its status earliest.
 */
public class TskReturn extends MrteUsr
{
 public boolean paramOK (Object param) { return param instanceof Vector; }

 public Object result(Object param) throws Exception
 {
  Vector	vector = (Vector) param;

  int		documentType = ((Integer)vector.get(0)).intValue();
  String flag = DocumentType.laserFlag(documentType);

  System.out.println("FIELD : "+flag);

  CunderwriteCenter cunderwriteCenter = new CunderwriteCenter();
  AdcCenter adcCenter = new AdcCenter();

  // The loop starts at 1 because element 0 holds the type, not a row.
  for (int i=1;i<vector.size();i++)
  {
   System.out.println((vector.get(i)).getClass().getName());
   String[] str = (String[]) vector.get(i);

   Laser_printqueueBean obj = cunderwriteCenter.getLaser_printqueueBeanByApplicationNo(user,str[0],str[1]);
   if (obj!=null)
   {
    Record obj2 = Laser_printqueueRecord.getRecord(obj);
    Laser_printqueueBean obj3 = Laser_printqueueRecord.getLaser_printqueueBean(obj2);

    // Only entries marked 2 are reset; entries in any other state are left as they are.
    if (obj2.get(flag).compareTo("2")==0)
    {
     obj2.set(flag,"0");
     cunderwriteCenter.updateLaser_printqueue(user,obj,Laser_printqueueRecord.getLaser_printqueueBean(obj2));
    }
   }

   // The delivery record is looked up only when the queue entry was found, so a missing queue
   // entry leaves the delivery record untouched as well.
   if (obj!=null)
   {
    DeliveryBean delivery = adcCenter.getDeliveryByApplicationNo(user,str[0],str[1]);
    if (delivery!=null)
    {
     Record obj2 = DeliveryRecord.getRecord(delivery);
     if (obj2!=null)
     {
     DeliveryBean obj3 = DeliveryRecord.getDeliveryBean(obj2);

     if (obj2.get(flag).compareTo("2")==0)
     {
      obj2.set(flag,"0");
      adcCenter.updateDelivery(user,delivery,DeliveryRecord.getDeliveryBean(obj2));
     }
     }
    }
   }
  }
  return null;
 }
}
