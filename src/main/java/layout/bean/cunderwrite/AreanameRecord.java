/*
 * Stateless: getRecord names the areaname layout for BeanRecord, and the reverse method casts
 * BeanRecord's result to AreanameBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between AreanameBean and a Record of areaname@cunderwrite.
public class AreanameRecord {
	public static Record getRecord(AreanameBean bean) {
		return BeanRecord.toRecord(bean, "areaname@cunderwrite");
	}

	public static AreanameBean getAreanameBean(Record record) {
		return (AreanameBean) BeanRecord.toBean(record, AreanameBean.class);
	}
}
