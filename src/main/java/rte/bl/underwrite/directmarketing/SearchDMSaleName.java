/*
 * Remote task that takes an agent code and returns the matching sale-name record as bytes, looked
 * up through CunderwriteCenter with the inherited user.
 */
package rte.bl.underwrite.directmarketing;

import layout.bean.cunderwrite.DmsalenameBean;
import layout.bean.cunderwrite.DmsalenameRecord;

import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

public class SearchDMSaleName extends MrteUsr{

  public boolean paramOK(Object param)
  {
    System.out.println("CHK ParamOK");
    if(param instanceof String)
    {
      return true;
    }
    return false;
  }
  public Object result(Object param) throws Exception
  {
    String agent = (String) param;
    CunderwriteCenter cuCenter = new CunderwriteCenter();
	DmsalenameBean bean = cuCenter.getDmsalenameByagent(user,agent);
    System.out.println("----- equal DmsalenameBean null : "+(bean == null));
    if( bean != null) System.out.println("----- equal agent : "+agent+" -->> success");
    else bean = DmsalenameBean.newInstance();
    Record rd = DmsalenameRecord.getRecord(bean);
    return rd.getBytes();
  }
}
