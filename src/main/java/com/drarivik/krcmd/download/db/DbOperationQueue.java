/*
 * Runs queued DbRequest objects one at a time on a single worker thread, and offers static
 * reflection helpers that filter, sort, update and deep-copy in-memory lists by field name.
 * enqueue and runLoop share a list guarded by a ReentrantLock, whose condition wakes the worker
 * when work arrives or stop is called. Filters compare a named declared field with a
 * FilterCondition value through compareTo. dispatch sends write calls straight to DownloadModel,
 * bypassing the queue.
 */
package com.drarivik.krcmd.download.db;

import android.util.Log;

import com.drarivik.krcmd.util.LogUtil2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class DbOperationQueue {
	public static final int OP_WRITE = 2;


	/**
	 * Field initializers, dbStore among them, run before this body, so the model exists before it
	 * is reset and the worker starts.
	 */
	private DbOperationQueue() {
		dbStore.setInputSource(InputSource.Input_From_Database);
		dbStore.reset();
		start();
	}
	
	/**
	 * 移除列表中所有满足要求的值
	 */
	public static int removeMatching(ArrayList l, FilterCondition fc) {
		int ret = 0;
		// A null condition removes everything and returns the old size.
		if (fc == null) {
			ret = l.size();
			l.clear();
		} else {
			ArrayList conditions = new ArrayList();
			conditions.add(fc);
			ret = removeAllMatching(l, conditions);
		}
		return ret;
	}

	/**
	 * 移除列表中所有满足要求的值
	 */
	public static int removeAllMatching(ArrayList l, ArrayList conditions) {
		int ret = 0;
		if (l == null || l.size() == 0) {
			return ret;
		}
		if (conditions == null || conditions.size() == 0) {
			ret = l.size();
			l.clear();
		} else {
			// Matches are gathered first and removed afterwards, because removing from l inside
			// its for-each would throw ConcurrentModificationException. The return value counts
			// the successful removals.
			ArrayList temp = new ArrayList();
			for (Object o : l) {
				if (o == null) {
					continue;
				}
				if (matchesAll(conditions, o)) {
					temp.add(o);
				}
			}
			for (Object o : temp) {
				if (l.remove(o)) {
					ret++;
				}
			}
		}
		return ret;
	}

	/**
	 * 对对象进行深度复制
	 */
	public static Object deepCopy(Object object) {
		// Round-trips the object through Java serialization, so every reachable object must be
		// Serializable; on failure the error is logged and null is returned.
		Object ret = null;
		try {
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(bo);
			oos.writeObject(object);
			ByteArrayInputStream bi = new ByteArrayInputStream(
					bo.toByteArray());
			ObjectInputStream oi = new ObjectInputStream(bi);
			ret = oi.readObject();
		} catch (IOException e) {
			LogUtil2.log(LOG_TAG, "deepCopy : " + e.getMessage());
		} catch (ClassNotFoundException e) {
			LogUtil2.log(LOG_TAG ,
					" deepCopy :" + e.getMessage());
		}
		return ret;
	}

	public static ArrayList copyList(ArrayList l) {
		return (ArrayList) deepCopy(l);
	}

	public static DbOperationQueue getInstance() {
		synchronized (DbOperationQueue.class) {
			if (sInstance == null) {
				sInstance = new DbOperationQueue();
			}
			return sInstance;
		}
	}

	public static ArrayList selectSorted(ArrayList a, FilterCondition fc,
			String orderby) {
		ArrayList result = null;
		// With no condition this returns a shallow copy and ignores orderby, while the filtered
		// path sorts and deep-copies.
		if (fc == null) {
			result = new ArrayList(a);
		} else {
			ArrayList conditions = new ArrayList();
			conditions.add(fc);
			result = selectSortedAnd(a, conditions, orderby);
		}
		return result;
	}

	/**
	 * AND 判断筛选
	 */
	public static ArrayList selectSortedAnd(ArrayList l, ArrayList conditions,
			String orderby) {
		ArrayList result = null;
		if (l != null && l.size() != 0) {
			ArrayList temp = null;
			if (conditions == null || conditions.size() == 0) {
				temp = new ArrayList(l);
			} else {
				temp = new ArrayList();
				for (Object o : l) {
					if (o == null) {
						continue;
					}
					if (matchesAll(conditions, o)) {
						temp.add(o);
					}
				}
			}
			// orderby takes the form "field direction", e.g. "size desc", and FieldComparator
			// throws when the direction part is missing.
			if (orderby != null && temp.size() > 1) {
				FieldComparator mc = new FieldComparator(orderby);
				Collections.sort(temp, mc);
			}
			// Callers get copies, so changing a returned element leaves the source list untouched.
			// A null or empty input yields null.
			result = copyList(temp);
		}
		return result;
	}

	/**
	 * OR 判断筛选
	 */
	public static ArrayList selectSortedOr(ArrayList l, ArrayList conditions,
			String orderby) {
		ArrayList result = null;
		if (l != null && l.size() != 0) {
			ArrayList temp = null;
			if (conditions == null || conditions.size() == 0) {
				temp = new ArrayList(l);
			} else {
				temp = new ArrayList();
				for (Object o : l) {
					if (o == null) {
						continue;
					}
					if (matchesAny(conditions, o)) {
						temp.add(o);
					}
				}
			}
			if (orderby != null && temp.size() > 1) {
				FieldComparator mc = new FieldComparator(orderby);
				Collections.sort(temp, mc);
			}
			result = copyList(temp);
		}
		return result;
	}

	public static void updateMatching(ArrayList l, HashMap fields,
			FilterCondition fc) {
		ArrayList conditions = new ArrayList();
		conditions.add(fc);
		updateFieldsMatching(l, fields, conditions);
	}

	public static void updateFieldsMatching(ArrayList l, HashMap fields,
			ArrayList conditions) {
		if (l == null || l.size() == 0 || fields == null || fields.size() == 0) {
			return;
		}
		boolean b = false;
		for (Object o : l) {
			if (o == null) {
				continue;
			}
			b = matchesAll(conditions, o);
			if (b) {
				Iterator iter = fields.entrySet().iterator();
				while (iter.hasNext()) {
					Map.Entry kv = (Map.Entry) iter.next();
					try {
						// Each key names a field declared on the element's own class and its value
						// is assigned there. A failed assignment is logged, and the remaining
						// fields are still set.
						Field f = o.getClass().getDeclaredField(
								(String) kv.getKey());
						f.setAccessible(true);
						f.set(o, kv.getValue());
					} catch (Exception e) {
						LogUtil2.log(LOG_TAG ,
								"updateList : " + e.getMessage());
					}
				}
			}
		}
	}	

	/**
	 * Every condition must pass. An empty condition list matches, and a null object never matches.
	 */
	private static boolean matchesAll(ArrayList conditions, Object o) {
		boolean ret = false;
		if (o == null) {
			return ret;
		}
		if (conditions == null || conditions.size() == 0) {
			ret = true;
		} else {
			ret = true;
			Iterator iter = conditions.iterator();
			FilterCondition fc = null;
			while (iter.hasNext()) {
				// 依次取条件进行判断是否符合
				fc = (FilterCondition) iter.next();
				try {
					// getDeclaredField sees only fields declared on the runtime class, not
					// inherited ones. A missing field, or a compareTo across incompatible types,
					// lands in the catch and fails the object.
					Field f = o.getClass().getDeclaredField(fc.fieldName);
					f.setAccessible(true);
					boolean b = false;
					Object data = f.get(o);
					// A null or non-Comparable field fails the condition. Trace: a field of 5
					// against a value of 3 compares greater, which passes only for operator 2 or
					// 6.
					if (data instanceof Comparable
							&& fc.value instanceof Comparable) {
						int result = ((Comparable) data)
								.compareTo((Comparable) fc.value);
						if (result == 0) {// 等于
							if (fc.operator == 1) {
								b = true;
							} else {
								b = false;
							}
						} else if (result < 0) {// 小于
							if (fc.operator == 3
									|| fc.operator == 6) {
								b = true;
							} else {
								b = false;
							}
						} else {// 大于
							if (fc.operator == 2
									|| fc.operator == 6) {
								b = true;
							} else {
								b = false;
							}
						}
					} else {
						b = false;
					}
					// 是否符合该条件
					if (b) {
						continue;
					} else {
						ret = false;
						break;
					}
				} catch (Exception e) {
					LogUtil2.log(LOG_TAG , "isFitCondition :" + e.getMessage());
					// The object stays unmatched, since no later condition can set ret back to
					// true.
					ret = false;
					continue;
				}
			}
		}
		return ret;
	}

	private static boolean matchesAny(ArrayList conditions, Object o) {
		boolean ret = false;
		if (o == null) {
			return ret;
		}
		if (conditions == null || conditions.size() == 0) {
			ret = true;
		} else {
			ret = false;
			Iterator iter = conditions.iterator();
			FilterCondition fc = null;
			while (iter.hasNext()) {
				// 依次取条件进行判断是否符合
				fc = (FilterCondition) iter.next();
				try {
					Field f = o.getClass().getDeclaredField(fc.fieldName);
					f.setAccessible(true);
					boolean b = false;
					Object data = f.get(o);
					if (data instanceof Comparable
							&& fc.value instanceof Comparable) {
						int result = ((Comparable) data)
								.compareTo((Comparable) fc.value);
						// The OR test accepts more operators per outcome than matchesAll: equal
						// passes for 1, 4 or 5, less for 3, 5 or 6, and greater for 2, 4 or 6.
						if (result == 0) {// 等于
							if (fc.operator == 1
									|| fc.operator == 4
									|| fc.operator == 5) {
								b = true;
							} else {
								b = false;
							}
						} else if (result < 0) {// 小于
							if (fc.operator == 3
									|| fc.operator == 6
									|| fc.operator == 5) {
								b = true;
							} else {
								b = false;
							}
						} else {// 大于
							if (fc.operator == 2
									|| fc.operator == 6
									|| fc.operator == 4) {
								b = true;
							} else {
								b = false;
							}
						}
					} else {
						b = false;
					}
					// 是否符合该条件
					if (b) {
						ret = true;
						break;
					} else {
						continue;
					}
				} catch (Exception e) {
					Log.e(LOG_TAG, "isFitConditionOR :" + e.getMessage());
					// A condition that throws is skipped, and any later passing condition still
					// sets ret to true.
					ret = false;
					continue;
				}
			}
		}
		return ret;
	}

	public Object dispatch(int opcode, Object param, short opType, int option) {
		Object ret = null;
		// Only OP_WRITE is handled, and it runs the call on the caller's thread through
		// DownloadModel; any other option returns null.
		switch (option) {
		case OP_WRITE:
			ret = dbStore.execute(opcode, param, opType);
			break;
		default:
		}
		return ret;
	}

	public void enqueue(DbRequest r) {
		if (r == null) {
			return;
		}
		lock.lock();
		try {
			int itemCount = queue.size();
			// A request with a positive appId replaces the tail entry for the same app, e.g.
			// [A(7)] plus B(7) becomes [B(7)]. Only the last entry is checked, so [A(7), C(9)]
			// plus B(7) becomes [A(7), C(9), B(7)].
			if (r.appId > 0 && itemCount > 0) {
				DbRequest last = (DbRequest) queue.get(itemCount - 1);
				if (last.appId == r.appId) {
					queue.remove(itemCount - 1);
				}
			}
			queue.add(r);
			if (running) {
				notEmpty.signal();
			}
		} finally {
			lock.unlock();
		}
	}

	final void runLoop() {
		while (running) {
			lock.lock();
			try {
				if (queue.size() <= 0) {
					notEmpty.await();
				}
				DbRequest first = null;
				if (queue.size() > 0) {
					first = (DbRequest) queue.get(0);
					queue.
					remove(0);
				}
				// The lock is released before executing, so enqueue is not blocked while database
				// work runs.
				lock.unlock();
				if (first != null) {
					first.execute();
				}
				// Pauses 500 ms after each pass, which limits the worker to about two requests per
				// second.
				Thread.sleep(500);
			} catch (InterruptedException ignore) {
				lock.unlock();
			}
		}
	}

	public void start() {
		if (running) {
			return;
		}

		// running is set before the thread starts so that runLoop does not exit at once.
		running = true;
		worker = new Thread(new QueueRunnable(this));
		worker.start();
	}

	public void stop() {
		if (running) {
			running = false;
			lock.lock();
			// Wakes a worker waiting on an empty queue so that it sees running is false and leaves
			// the loop.
			notEmpty.signal();
			lock.unlock();
			worker = null;
		}
	}

	private static final String LOG_TAG = "DbUtils";

	private static DbOperationQueue sInstance = null;

	private ArrayList queue = new ArrayList();
	private Lock lock = new ReentrantLock();
	private final Condition notEmpty = lock.newCondition();
	private boolean running = false;
	private Thread worker = null;
	private DownloadModel dbStore = DownloadModel.getInstance();
}
