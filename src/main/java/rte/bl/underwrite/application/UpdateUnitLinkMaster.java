/*
 * Applies changes from an underwriting application to the unit-link policy master. result reads a
 * command string from element 0 of the parameter Vector. A leading '1' updates the name ID and/or
 * the contact address ID. A leading '2' rewrites plan, age, date, mode and sum on the unit-link
 * record, birth date and sex on the person record, and sum and premium on each rider. Each path
 * first turns the application number into a policy number through ApplnYYMMDAO, then builds a
 * changed bean from the record of the fetched one and passes both old and new beans to a
 * PolicyData update method.
 */
package rte.bl.underwrite.application;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.mstperson.NameBean;
import layout.bean.mstperson.PersonBean;
import layout.bean.mstperson.PersonRecord;
import layout.bean.unitlink.SubunitlinkBean;
import layout.bean.unitlink.SubunitlinkRecord;
import layout.bean.unitlink.UnitlinkBean;
import layout.bean.unitlink.UnitlinkRecord;

import manit.Record;

import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.ApplnYYMMDAO;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.master.GetAddressID;

import utility.underwrite.AppSet;

public class UpdateUnitLinkMaster extends MrteUsr
{
  /**
   * Rebuilt from the application list on each updateMaster call and read by the rest of that call;
   * because it is instance state, concurrent calls on one instance would share it.
   */
  AppSet appSet;
	
  /**
   * Only the outer type is checked; the element layout that result expects is not validated here.
   */
  public boolean paramOK(Object param)
  {
    return (param instanceof Vector);
  }

  @Override
  public Object result(Object param) throws Exception
  {
    System.out.println("--------- UpdateUnitLinkMaster ---------");
    Vector vtParam = (Vector) param;
    // Only the first character of the type string selects the branch, and an empty string throws
    // from charAt.
    String type = (String) vtParam.get(0);
    if (type.charAt(0) == '1')
    {
      // For type '1', element 1 holds the name Vector and element 2 the address Vector; either may
      // be empty to skip that update.
      Vector vtName = (Vector) vtParam.get(1);
      Vector vtAddress = (Vector) vtParam.get(2);
      if (vtName.size() != 0)
        updateName(vtName);
      if (vtAddress.size() != 0)
        updateAddress(vtAddress);
      // Returns true whatever updateName and updateAddress report, so their false results never
      // reach the caller.
      return Boolean.valueOf(true);
    }
    else if (type.charAt(0) == '2')
    {
      // For '2' the whole Vector is passed on; any other leading character yields null instead of
      // a Boolean.
      return Boolean.valueOf(updateMaster(vtParam));
    }
    else
      return null;
  }


  /**
   * Element 0 is a String array of system, application number and name ID, and system picks the
   * ApplnYYMMDAO used for the lookup. Returns true when no application record exists, but false
   * when one exists with a blank policy number. A policy without a unit-link record also returns
   * true, with nothing changed.
   */
  private boolean updateName(Vector param) throws Exception
  {
    System.out.println("====>> updateName");
    String policyNo = "";
    String values[] = (String[]) ((String[]) param.get(0));
    String system = values[0];
    String appNo = values[1];
    String nameID = values[2];

    //--- get policy no ---//
    ApplnYYMMDAO appYYMMDAO = new ApplnYYMMDAO(user,system);
    PrimaryKey appKey = new PrimaryKey();
    appKey.addKey("applicationNo",appNo);
    ApplnYYMMBean appYYMMBean = (ApplnYYMMBean) appYYMMDAO.equal(appKey);

    if (appYYMMBean != null)
    {
      policyNo = appYYMMBean.getPolicyNo();
      if (policyNo.trim().length() == 0)
        return false;
    }
    else
      return true;

    PolicyData polData = new PolicyData();
    UnitlinkBean tmpUnitlinkBean = polData.getUnitlinkByPolicyNo(user,policyNo);
    if (tmpUnitlinkBean != null)
    {
      // The fetched bean is turned into a record and back to give a second bean to change, so the
      // update call receives both the stored state and the new state.
      Record uRecord = UnitlinkRecord.getRecord(tmpUnitlinkBean);
      UnitlinkBean unitlinkBean = UnitlinkRecord.getUnitlinkBean(uRecord);
      unitlinkBean.setNameID(nameID);
      polData.updateUnitLink(user,tmpUnitlinkBean,unitlinkBean);
    }
    return true;
  }

  /**
   * Expects element 0 as system and application number, and element 1 as the address fields handed
   * to GetAddressID. Returns false when the application is missing, its policy number is blank, or
   * no address ID comes back.
   */
  private boolean updateAddress(Vector param) throws Exception
  {
    System.out.println("====>> updateAddress");
    String policyNo = "";
    String values[] = (String[]) ((String[]) param.get(0));
    String addValues[] = (String[]) ((String[]) param.get(1));
    String system = values[0];
    String appNo = values[1];

    //--- get policy no ---//
    ApplnYYMMDAO appYYMMDAO = new ApplnYYMMDAO(user,system);
    PrimaryKey appKey = new PrimaryKey();
    appKey.addKey("applicationNo",appNo);
    ApplnYYMMBean appYYMMBean = (ApplnYYMMBean) appYYMMDAO.equal(appKey);

    if (appYYMMBean != null)
    {
      policyNo = appYYMMBean.getPolicyNo();
    }
    // Unlike updateName, a missing application leaves policyNo empty and so reaches this false
    // return.
    if (policyNo.trim().length() == 0)
      return false;

    //--- update ---//
    GetAddressID getID = new GetAddressID();
    String id = getID.getID(addValues);
    if (id.trim().length() == 0)
      return false;

    PolicyData polData = new PolicyData();
    UnitlinkBean tmpUnitlinkBean = polData.getUnitlinkByPolicyNo(user,policyNo);

    if (tmpUnitlinkBean != null)
    {
      Record uRecord = UnitlinkRecord.getRecord(tmpUnitlinkBean);
      UnitlinkBean unitlinkBean = UnitlinkRecord.getUnitlinkBean(uRecord);
      unitlinkBean.setContactAddressID(id);
      polData.updateUnitLink(user,tmpUnitlinkBean,unitlinkBean);
    }
    return true;
  }
  /**
   * Expects element 1 as system and application number, and element 2 as the ArrayList wrapped by
   * AppSet; values are then read by key names such as planCode and lifeSum.
   */
  private boolean updateMaster(Vector param) throws Exception
  {
    System.out.println("====>> updateMaster");
    String policyNo = "";
    String values[] = (String[]) ((String[]) param.get(1));
    ArrayList lstApp = (ArrayList)param.get(2);
    appSet = new AppSet(lstApp);

    ApplnYYMMDAO appYYMMDAO = new ApplnYYMMDAO(user,values[0]);
    PrimaryKey appKey = new PrimaryKey();
    appKey.addKey("applicationNo",values[1]);
    ApplnYYMMBean appYYMMBean = (ApplnYYMMBean) appYYMMDAO.equal(appKey);

    if (appYYMMBean != null)
    {
      policyNo = appYYMMBean.getPolicyNo();
    }
    if (policyNo.trim().length() == 0)
      return false;
      
      PolicyData polData = new PolicyData();
    //--- Unitlink ---//

    UnitlinkBean tmpUnitlinkBean = polData.getUnitlinkByPolicyNo(user,policyNo);
    // A policy without a unit-link record stops the update here and reports false.
    if (tmpUnitlinkBean == null)
      return false;
    Record uRecord = UnitlinkRecord.getRecord(tmpUnitlinkBean);
    UnitlinkBean unitlinkBean = UnitlinkRecord.getUnitlinkBean(uRecord);

    unitlinkBean.setPlanCode(appSet.app.get("planCode"));
    unitlinkBean.setInsuredAge(appSet.app.get("insureAge"));
    unitlinkBean.setEffectiveDate(appSet.app.get("effectiveDate"));
    unitlinkBean.setMode(appSet.app.get("mode"));
    unitlinkBean.setRppSum(appSet.app.get("lifeSum"));

    polData.updateUnitLink(user,tmpUnitlinkBean,unitlinkBean);

    //--- Person ----//
    NameBean nameBean = polData.getNameByNameID(user,tmpUnitlinkBean.getNameID());
    // The person is found through the name ID of the stored unit-link bean, not the changed one;
    // the person step is skipped when no name record exists.
    if (nameBean != null)
    {
      PersonBean personBean = polData.getPersonByPersonID(user,nameBean.getPersonID());
      Record pRecord = PersonRecord.getRecord(personBean);
      PersonBean newPersonBean = PersonRecord.getPersonBean(pRecord);

      newPersonBean.setBirthDate(appSet.app.get("birthDate"));
      newPersonBean.setSex(appSet.app.get("sex"));
      polData.updatePerson(user,personBean,newPersonBean);
    }

    //--- Rider ---//
    boolean flag = appSet.tRider.first();
    // Walks every rider row in appSet.tRider, calling tempRecord on each row before its fields are
    // read.
    while (flag)
    {
      appSet.tRider.tempRecord();
      // The subunit-link row is looked up by the policy number carried in the application data and
      // by the rider type; riders with no matching row are skipped.
      SubunitlinkBean sBean = polData.getSubunitlinkByPremiumType(user,appSet.app.get("policyNo"),appSet.tRider.get("riderType"));
      if (sBean != null)
      {
        Record sRecord = SubunitlinkRecord.getRecord(sBean);
        SubunitlinkBean newBean = SubunitlinkRecord.getSubunitlinkBean(sRecord);
        newBean.setSum(appSet.tRider.get("sum"));
        newBean.setPremium(appSet.tRider.get("premium"));
        polData.updateSubunitlink(user,sBean,newBean);
      }
      flag = appSet.tRider.next();
	}
    
    // Returns true once the unit-link record was found, whether or not the person or any rider was
    // updated.
    return true;
  }
}
