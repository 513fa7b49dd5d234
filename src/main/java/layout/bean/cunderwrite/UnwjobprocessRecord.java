/*
 * Converts UnwjobprocessBean to and from Record by delegating to BeanRecord. It names the layout
 * unwjobprocess@cunderwrite in one direction and the bean class in the other, and keeps no state.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between UnwjobprocessBean and a Record of unwjobprocess@cunderwrite.
public class UnwjobprocessRecord {
	public static Record getRecord(UnwjobprocessBean bean) {
		return BeanRecord.toRecord(bean, "unwjobprocess@cunderwrite");
	}

	public static UnwjobprocessBean getUnwjobprocessBean(Record record) {
		return (UnwjobprocessBean) BeanRecord.toBean(record, UnwjobprocessBean.class);
	}
}
