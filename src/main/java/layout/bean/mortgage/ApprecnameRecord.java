/*
 * Thin static bridge to BeanRecord for apprecname rows. getApprecnameBean casts BeanRecord's
 * result to ApprecnameBean, which fails with ClassCastException if another type is returned.
 */
package layout.bean.mortgage;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ApprecnameBean and a Record of apprecname@mortgage.
public class ApprecnameRecord {
	public static Record getRecord(ApprecnameBean bean) {
		return BeanRecord.toRecord(bean, "apprecname@mortgage");
	}

	public static ApprecnameBean getApprecnameBean(Record record) {
		return (ApprecnameBean) BeanRecord.toBean(record, ApprecnameBean.class);
	}
}
