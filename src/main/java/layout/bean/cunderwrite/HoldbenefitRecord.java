/*
 * Gives BeanRecord the holdbenefit@cunderwrite layout name and the HoldbenefitBean class, so a row
 * can go from bean to Record and back.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between HoldbenefitBean and a Record of holdbenefit@cunderwrite.
public class HoldbenefitRecord {
	public static Record getRecord(HoldbenefitBean bean) {
		return BeanRecord.toRecord(bean, "holdbenefit@cunderwrite");
	}

	public static HoldbenefitBean getHoldbenefitBean(Record record) {
		return (HoldbenefitBean) BeanRecord.toBean(record, HoldbenefitBean.class);
	}
}
