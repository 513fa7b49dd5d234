package layout.bean.mstpolicy;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between GuardianBean and a Record of guardian@mstpolicy.
public class GuardianRecord {
	public static Record getRecord(GuardianBean bean) {
		return BeanRecord.toRecord(bean, "guardian@mstpolicy");
	}

	/**
	 * The cast throws ClassCastException if toBean returns an object that is not a GuardianBean.
	 */
	public static GuardianBean getGuardianBean(Record record) {
		return (GuardianBean) BeanRecord.toBean(record, GuardianBean.class);
	}
}
