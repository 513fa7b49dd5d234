/*
 * Maps a yptr string to its health code by reading the yellowinfo record through YellowinfoDAO
 * with the inherited user; when no record matches, it returns the fixed value "99999999".
 */
package rte.bl.underwrite.yellowcard;

import layout.bean.cunderwrite.YellowinfoBean;

import rte.MrteUsr;
import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.YellowinfoDAO;

public class GetHealthCodeByBarcode extends MrteUsr {
   /**
    * Only String input is accepted, and result relies on this for its cast.
    */
   public boolean paramOK(Object input) {
      return input instanceof String ;
   }
   public Object result(Object input) throws Exception{
      String yptr = (String)input ;
      DAOInterface daoi = new YellowinfoDAO(user);
      PrimaryKey key = new PrimaryKey() ;
      key.addKey("yptr",yptr);
      YellowinfoBean bean = (YellowinfoBean)daoi.equal(key);
      if (bean != null)
         return bean.getHealthCode() ;
      return "99999999" ;
   }
   
}
