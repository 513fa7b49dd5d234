/*
 * Stateless static bridge to BeanRecord, keyed by a fixed layout literal. toBean's result is cast
 * to DailycurrentBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DailycurrentBean and a Record of dailycurrent@cunderwrite.
public class DailycurrentRecord {
	public static Record getRecord(DailycurrentBean bean) {
		return BeanRecord.toRecord(bean, "dailycurrent@cunderwrite");
	}

	public static DailycurrentBean getDailycurrentBean(Record record) {
		return (DailycurrentBean) BeanRecord.toBean(record, DailycurrentBean.class);
	}
}
