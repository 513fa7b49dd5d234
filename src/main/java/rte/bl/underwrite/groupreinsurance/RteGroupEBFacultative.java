/*
 * Searches, inserts, updates or deletes facultative rows through ReinsuranceData. The action is
 * chosen by an Integer code from 0 to 3 with a matching payload: a policy number, a bean, a bean,
 * or a four-string key. Any other code returns null. A fresh ReinsuranceData is made on each
 * result call, and the inherited user is passed to the lookups and writes.
 */
package rte.bl.underwrite.groupreinsurance;

import layout.bean.reinsurance.Glife_facultativeBean;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.ReinsuranceData;

import utility.cfile.XTempList;

public class RteGroupEBFacultative extends MrteUsr{

	ReinsuranceData reinsData;

	public RteGroupEBFacultative(){

	}
 public boolean paramOK(Object param) {
	return CheckParam.checkObjectArray(param,2);
 }
 
 @Override
public Object result(Object param) throws Exception {

     Object[] objs = (Object[])param;
     int status = ((Integer)objs[0]).intValue();
     reinsData = new ReinsuranceData();
     Object obj=null;
	
     switch (status) {
		 case 0: obj = search((String)objs[1]);
					break;
		 case 1: obj = insert((Glife_facultativeBean)objs[1]);
					break;
		 case 2: obj = update((Glife_facultativeBean)objs[1]);
					break;
		 case 3: obj = delete((String[])objs[1]);
					break;
	 }
     

    return obj;
    
}

 XTempList search(String pNo) throws Exception{
	return reinsData.selectGlife_facultativeByPolicy_no(pNo);
 }
 
 boolean insert(Glife_facultativeBean bean) throws Exception{
	reinsData.insertGlife_facultative(user, bean);
	return true;
 }
 
 boolean update(Glife_facultativeBean bean) throws Exception{
	  // The existing row is found by policy_no, policy_year, benefit_type and pa_type. A false
	  // result means nothing matched and nothing was written.
	  Glife_facultativeBean old = reinsData.getGlife_facultativeByPa_type(user, bean.getPolicy_no(), bean.getPolicy_year(), bean.getBenefit_type(), bean.getPa_type());
	  if(old!=null){
		 reinsData.updateGlife_facultative(user, old, bean);
		 return true;
	  }
	  return false;
 }
 
 boolean delete(String[] key) throws Exception{
	  // key holds those four values in the same order.
	  Glife_facultativeBean bean = reinsData.getGlife_facultativeByPa_type(user, key[0], key[1], key[2], key[3]);
	  if(bean!=null){
		 reinsData.deleteGlife_facultative(user, bean.getPolicy_no(), bean.getPolicy_year(), bean.getBenefit_type(),  bean.getPa_type());
		 return true;
	  }
	  return false;
 }

}
