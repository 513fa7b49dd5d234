/*
 * Pairs the hivpositive@cunderwrite layout name with HivpositiveBean so that a row can move
 * between the two forms.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between HivpositiveBean and a Record of hivpositive@cunderwrite.
public class HivpositiveRecord {
	public static Record getRecord(HivpositiveBean bean) {
		return BeanRecord.toRecord(bean, "hivpositive@cunderwrite");
	}

	/**
	 * The class passed to toBean and the type in the cast name the same bean, and getRecord uses
	 * the matching layout name.
	 */
	public static HivpositiveBean getHivpositiveBean(Record record) {
		return (HivpositiveBean) BeanRecord.toBean(record, HivpositiveBean.class);
	}
}
