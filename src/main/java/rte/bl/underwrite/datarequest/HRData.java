package rte.bl.underwrite.datarequest;

import layout.bean.srvpayroll.EmployeeBean;
import layout.bean.srvpayroll.NameBean;
import layout.bean.srvpayroll.PersonBean;
import layout.bean.srvpayroll.PersonRecord;
import layout.bean.srvpayroll.PositionBean;
import layout.bean.srvpayroll.TlorganizeBean;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.srvpayroll.EmployeeDAO;
import rte.bl.dataaccess.srvpayroll.NameDAO;
import rte.bl.dataaccess.srvpayroll.PersonDAO;
import rte.bl.dataaccess.srvpayroll.PositionDAO;
import rte.bl.dataaccess.srvpayroll.TlorganizeDAO;
import rte.bl.underwrite.datarequest.external.SelectBranchsizeBraadmin;
import rte.bl.underwrite.datarequest.external.SelectEmployeeSrvpayroll;
import rte.bl.underwrite.datarequest.external.SelectStructorgSrvpayroll;

import utility.cfile.XTempList;

/**
 * Facade over the payroll and HR lookups; select methods return lists, while the get methods fetch
 * one bean through a DAO keyed by a PrimaryKey.
 */
public class HRData
{
	/**
	 * Stateless; every call builds its own DAO or select object.
	 */
	public HRData()
	{
	}

	/**
	 * use for select a row with specific employeeID.
	 * @param employeeID the employee id for select
	 * @return Employee row
	 */
	public XTempList selectEmployeeByemployeeID(String employeeID) throws Exception{
		return new SelectEmployeeSrvpayroll().selectByEmployeeID(employeeID);
	}

	/**
	 * use for select a row with specific department.
	 * @param department the department for select
	 * @return Employee row
	 */
	public XTempList selectEmployeeByDepartment(String department) throws Exception {
		return new SelectEmployeeSrvpayroll().selectByDepartment(department);
	}

	/**
	 * use for select rows whose department starts with the given department.
	 * @param department the department prefix for select
	 * @return Employee rows
	 */
	public XTempList selectEmployeeStartWithDepartment(String department) throws Exception {
		return new SelectEmployeeSrvpayroll().selectStartWithDepartment(department);
	}

	/**
	 * select structorg with specific struct.
	 * @param struct struct code
	 * @return Structorg row
	 */
	public XTempList selectStructorgByStruct(String struct) throws Exception {
		return new SelectStructorgSrvpayroll().selectByStruct(struct);
	}

	/**
	 * select structorg with specific parent struct.
	 * @param parentStruct parent struct code
	 * @return Structorg row
	 */
	public XTempList selectStructorgByParentStruct(String parentStruct) throws Exception {
		return new SelectStructorgSrvpayroll().selectByParentStruct(parentStruct);
	}

	/**
	 * select it by org_code
	 * @param user the user info
	 * @param orgCode the org code
	 * @return the Tlorganize bean
	 */
	public TlorganizeBean getTlorganizeByOrgCode(UserInfo user, String orgCode) throws Exception {
		PrimaryKey pk = new PrimaryKey();
		// Key number 1 selects the org-code index rather than the default key used by
		// getTlorganizeByWork.
		pk.setKeyNumber(1);
		pk.addKey("orgCode", orgCode);
		TlorganizeDAO tlDAO = new TlorganizeDAO(user);
		// The bean comes back from the DAO as is; the cast assumes this DAO yields TlorganizeBean.
		return (TlorganizeBean)tlDAO.equal(pk);
	}

	public NameBean getNameByNameID(UserInfo user, String nameID) throws Exception
	{
		PrimaryKey pk = new PrimaryKey();
		// Uses the default key, since no key number is set.
		pk.addKey("nameID", nameID);
		NameDAO nameDAO = new NameDAO(user);
		return (NameBean)nameDAO.equal(pk);
	}

	public EmployeeBean getEmployeeByEmployeeID(UserInfo user, String employeeID) throws Exception
	{
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("employeeID", employeeID);
		EmployeeDAO empDAO = new EmployeeDAO(user);
		// Same default-key equal lookup pattern as the name lookup.
		return (EmployeeBean)empDAO.equal(pk);
	}

	public PersonBean getPersonByPersonID(UserInfo user, String personID) throws Exception
	{
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("personID", personID);
		// A blank record is built only to read the field lengths from its layout.
		Record rd = PersonRecord.getRecord(PersonBean.newInstance());
		String[] keyName = pk.getKeyName();
		// a missing key value or one longer than its field cannot match any record
		for (String f : keyName)
		{
			if (
				pk.getKeyValue(f) == null ||
				rd.layout().length(f) < pk.getKeyValue(f).length())
			{
				// Returns null without touching the DAO, the same result a caller would handle for
				// a missing row.
				return null;
			}
		}
		// Reached only when every key value is non-null and fits its field.
		PersonDAO empDAO = new PersonDAO(user);
		return (PersonBean)empDAO.equal(pk);
	}


	/**
	 * All four organisation fields together form the default key; getTlorganizeByOrgCode reads the
	 * same table through key 1.
	 */
	public TlorganizeBean getTlorganizeByWork(UserInfo user, String group, String department, String division, String work)
		throws Exception
	{
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("group", group);
		pk.addKey("department", department);
		pk.addKey("division", division);
		pk.addKey("work", work);
		TlorganizeDAO tlorDAO = new TlorganizeDAO(user);
		return (TlorganizeBean)tlorDAO.equal(pk);
	}

	/**
	 * always will be only one record
	 * @param branchSize the branch size
	 * @return the Branchsize list
	 */
	public XTempList selectBranchsizeByBranchSize(String branchSize) throws Exception {
		// Still returns a list; callers take the single row from it.
		return new SelectBranchsizeBraadmin().selectByBranchSize(branchSize);
	}

	public PositionBean getPositionByCode( UserInfo user, String type, String code ) throws Exception
	{
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("code", code);
		// type picks the DAO variant, and code alone is the key within it.
		PositionDAO dao = new PositionDAO(user, type);
		return (PositionBean)dao.equal(pk);
	}
}
