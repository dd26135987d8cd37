/*
 * Drives app-start tracing on the main thread through static entry points. They share one active
 * tracer in instance and, per thread, a current unit plus a stack of open units. startSegment2
 * builds a BLANK root, sets the shared time offset to the root's start and pushes the root. The
 * enter methods then hang child units under the current unit and push only those with no category
 * or a custom one, while the exit methods stamp exit times, complete units and restore a parent as
 * current. Completed units reach the trace through recordUnit, and completeSegment2 closes the
 * current unit, detaches instance and completes the trace.
 */
package com.networkbench.agent.impl.appstart;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.networkbench.agent.impl.harvest.type.MetricCategory;
import com.networkbench.agent.impl.instrumentation.NBSUnit;
import com.networkbench.agent.impl.instrumentation.TraceStack;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.logging.LogFactory;
import com.networkbench.agent.impl.logging.LogFactoryBase;
import com.networkbench.agent.impl.network.AgentConfig;
import com.networkbench.agent.impl.network.ConfigHolder;
import com.networkbench.agent.impl.network.DeviceUtils;
import com.networkbench.agent.impl.network.RunState;
import com.networkbench.agent.impl.tracing.TracingInactiveException;

import java.util.List;

public class AppStartTracer {
    private static final LogFactoryBase log = LogFactory.getLogger();

    public AppStartTrace trace;
    /**
     * The active tracer: null before startSegment2 and after completeSegment2, and while it is
     * null createChildTrace and recordUnit do nothing.
     */
    public static AppStartTracer instance;
    /**
     * The unit the next child attaches to on this thread; it can be a child that became current
     * without being pushed.
     */
    public static ThreadLocal<NBSUnit> currentUnit = new ThreadLocal<>();
    /**
     * Open pushed units on this thread; it stays absent until startSegment2 runs here, and
     * enterOtherMethod returns early without it.
     */
    public static ThreadLocal<TraceStack<NBSUnit>> unitStack = new ThreadLocal<>();

    protected AppStartTracer(MethodTrace rootTrace) {
        this.trace = new AppStartTrace(rootTrace);
    }

    public AppStartTrace getTrace() {
        return trace;
    }

    // Pushes the trace onto the thread's stack (unless it is already on top) and makes it the current unit
    public static void pushTrace(MethodTrace methodTrace, ThreadLocal unitLocal, ThreadLocal<TraceStack<NBSUnit>> stackLocal) {
        if (methodTrace != null) {
            TraceStack<NBSUnit> stack = stackLocal.get();
            // The first push on a thread creates its stack, which isStackMissing later checks for.
            if (stack == null) {
                stack = new TraceStack<>();
                stackLocal.set(stack);
            }
            if (stack.isEmpty() || stack.peek() != methodTrace) {
                stack.push(methodTrace);
            }
            unitLocal.set(methodTrace);
        }
    }

    /**
     * Starts a new trace after discarding thread state left by an earlier one. Any exception
     * clears that state again, so enterOtherMethod then finds no stack and returns.
     */
    public static void startSegment2(EnterType enterType, long startTime, String path, Context context) {
        try {
            if (!DeviceUtils.isSupportedContext(context)) {
                return;
            }

            if (!AgentConfig.enabled) {
                return;
            }

            AgentLog.debug("Appstart   startSegment()   begin !!");

            clearThreadState();
            long rootStartTime = System.currentTimeMillis();
            // Child times are measured from the root's start, as the root's own times are.
            AgentConfig.getInstance().timeOffset = rootStartTime;
            MethodTrace rootTrace = new MethodTrace();
            rootTrace.startTime = rootStartTime;
            // BLANK marks the unit under which toJson appends pending network requests.
            rootTrace.enterType = EnterType.BLANK;

            instance = new AppStartTracer(rootTrace);
            rootTrace.segment = instance;
            pushTrace(rootTrace, currentUnit, unitStack);


            // For other entry types the path becomes a first child, and its null category counts
            // as custom, so it is pushed.
            if (enterType != EnterType.ActivityCreate)
                enterOtherMethod(enterType, path, null);
        } catch (Exception e) {
            clearThreadState();
        }
    }

    public static void enterOtherMethod(EnterType enterType, String path, List<String> category) {

        try {
            if (!AgentConfig.enabled) {
                return;
            }

            AgentLog.debug("Appstart   enterMethod()   begin !!");

            // Works only on the main thread, with a non-empty path, and after startSegment2 has
            // given this thread a stack.
            if (!isMainThread()
                    || TextUtils.isEmpty(path)
                    || isStackMissing()) {
                return;
            }
            try {
                MethodTrace methodTrace = createChildTrace(enterType, path, category);
                if (null != methodTrace) {
                    methodTrace.setEnterType(enterType);
                    // Children with a non-custom category stay current without a push, so
                    // exitMethod2 later restores the stack top instead of popping.
                    if (isCustomCategory(category)) {
                        pushTrace(methodTrace, currentUnit, unitStack);
                    }
                }
            } catch (TracingInactiveException e1) {
            } catch (Exception e1) {
            }
        } catch (Exception e2) {
            AgentLog.error("other error happened:" + e2);
        }
    }

    public static void exitMethodCustom2(String methodName) {
        try {
            if (!AgentConfig.enabled) {
                return;
            }

            AgentLog.debug("Appstart   exitMethodCustom()   end !!");

            MethodTrace nbsUnit = (MethodTrace) currentUnit.get();
            // Exits only a current unit that has the <_TY_C_API> prefix and exactly matches
            // methodName, while the app is in the foreground. Passing true keeps exitTargetMethod2
            // from also exiting the parent.
            if (nbsUnit != null && nbsUnit.metricName.startsWith("<_TY_C_API>") && nbsUnit.metricName.equals(methodName) && DeviceUtils.isAppForeground()) {
                exitTargetMethod2(true);
            }
        } catch (Exception e2) {
            AgentLog.error("other error happened:" + e2);
        }
    }

    public static void enterCustomMethod(String path, List<String> category) {

        try {
            if (!AgentConfig.enabled) {
                return;
            }

            AgentLog.debug("Appstart   enterMethod()   begin !!");

            // Custom methods always enter as OTHER, and their category decides whether they are
            // pushed.
            enterOtherMethod(EnterType.OTHER, path, category);
        } catch (Exception e) {
            AgentLog.error("other error happened:" + e);
        }
    }

    /**
     * Closes the current unit on the main thread: stamps its exit time, records it, pops it off
     * the stack, and makes the new top current, or null when the stack is empty.
     */
    public static void exitTargetMethod2(boolean isCustom) {
        try {
            if (!AgentConfig.enabled) {
                return;
            }

            AgentLog.debug("Appstart   exitTargetMethod()   end !!");

            if (!isMainThread()) {
                return;
            }
            MethodTrace methodTrace = (MethodTrace) currentUnit.get();
            if (methodTrace == null || TextUtils.isEmpty(methodTrace.metricName)) {
                ConfigHolder.stateCode.intValue();
                RunState.RUNNING.getStateCode();
                return;
            }

            // Uses the offset that startSegment2 set, the same origin as the root's times.
            // Example: offset 1000000 and now 1000450 give 450.
            methodTrace.exitTimestamp = System.currentTimeMillis() - AgentConfig.getInstance().timeOffset;
            // Units whose names end in #onPostExecute are popped but not completed, so this exit
            // does not record them.
            if (!methodTrace.metricName.endsWith("#onPostExecute"))
                methodTrace.complete();

            currentUnit.remove();
            // Pops the unit only when pushTrace pushed it, so a unit that was not pushed leaves
            // its parent open.
            if (unitStack.get().peek() == methodTrace)
                unitStack.get().pop();
            if (unitStack.get().isEmpty()) {
                currentUnit.set(null);
            } else {
                currentUnit.set(unitStack.get().peek());
            }

            // A non-custom exit of a <_TY_C_API> unit also exits the new current unit, and this
            // repeats while each current unit keeps that prefix.
            if (methodTrace.metricName.startsWith("<_TY_C_API>") && !isCustom)
                exitCurrentMethod();

        } catch (Exception e2) {

        }
    }

    /**
     * exitCurrentMethod runs before instance is cleared, so the unit it completes is still
     * recorded, while units completed later are dropped by recordUnit. Returns null when tracing
     * is disabled or no trace is active.
     */
    public static AppStartTrace completeSegment2() {

        if (!AgentConfig.enabled) {
            return null;
        }

        AgentLog.debug("Appstart   completeSegment()   end !!");

        exitCurrentMethod();
        AppStartTracer slowStartTracer = instance;
        instance = null;
        if (slowStartTracer != null && slowStartTracer.trace != null) {
            return slowStartTracer.trace.complete();
        }

        return null;
    }

    /**
     * Returns null when no trace is active or the thread has no current unit. Otherwise the child
     * is registered as missing, attached to its parent and made current even if it is never
     * pushed.
     */
    private static MethodTrace createChildTrace(EnterType enterType, String path, List<String> category) {
        if (isNotStarted()) {
            return null;
        }
        MethodTrace parentUnit = (MethodTrace) currentUnit.get();
        if (parentUnit == null)
            return null;

        MethodTrace childUnit = new MethodTrace();
        childUnit.metricName = path;
        childUnit.rootFlag = 0;
        // AttachBaseContext children keep their default entry time, 0: the root's start.
        if (EnterType.AttachBaseContext != enterType)
            childUnit.entryTimestamp = System.currentTimeMillis() - AgentConfig.getInstance().timeOffset;

        // The code comes from the third element of a three-element category list.
        childUnit.categoryCode = classifyCategory(category).getValue();
        childUnit.parentUUID = parentUnit.myUUID;
        childUnit.segment = instance;
        instance.trace.addMissingChild(childUnit);
        parentUnit.addChild(childUnit);
        currentUnit.set(childUnit);

        return childUnit;
    }

    /**
     * A null category counts as custom, so the path-only entry from startSegment2 is pushed.
     */
    private static boolean isCustomCategory(List category) {
        return category == null || (classifyCategory(category) == MetricType.CUSTOM);
    }

    /**
     * Classifies only lists of exactly three elements, matching the third element
     * case-insensitively. Example: [a, b, "database"] gives DATABASE, and a two-element list gives
     * OTHER.
     */
    public static MetricType classifyCategory(List<String> category) {
        if (category != null && category.size() == 3) {
            String s = category.get(2);

            if (s.equalsIgnoreCase(MetricCategory.IMAGE.getCategoryName())) {
                return MetricType.BITMAP;
            } else if (s.equalsIgnoreCase(MetricCategory.JSON.getCategoryName())) {
                return MetricType.JSON;
            } else if (s.equalsIgnoreCase(MetricCategory.NETWORK.getCategoryName())) {
                return MetricType.NETWORK;
            } else if (s.equalsIgnoreCase("DATABASE")) {
                return MetricType.DATABASE;
            } else if (s.equalsIgnoreCase(MetricCategory.CUSTOMEVENT.getCategoryName())) {
                return MetricType.CUSTOM;
            } else {
                return MetricType.OTHER;
            }
        } else {
            return MetricType.OTHER;
        }
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isNotStarted() {
        return instance == null;
    }

    public static void exitCurrentMethod() {
        exitTargetMethod2(false);
    }


    /**
     * Units that enterOtherMethod pushed take the full exit path that pops the stack. Other units
     * are completed, and the stack top becomes current again without a pop.
     */
    public static void exitMethod2() {
        try {
            if (!AgentConfig.enabled) {
                return;
            }

            AgentLog.debug("Appstart   exitMethod()   end !!");


            if (!isMainThread()) {
                return;
            }

            MethodTrace methodTrace = (MethodTrace) currentUnit.get();

            // With no active tracer, this returns before any time is stamped.
            if (isNotStarted()) {
                return;
            }
            if (methodTrace == null || TextUtils.isEmpty(methodTrace.metricName)) {
                ConfigHolder.stateCode.intValue();
                RunState.RUNNING.getStateCode();
                return;
            }

            if (unitStack.get().peek() == methodTrace) {
                exitTargetMethod2(false);
            } else {

                // Unlike exitTargetMethod2, this branch completes units whose names end in
                // #onPostExecute too.
                methodTrace.exitTimestamp = System.currentTimeMillis() - AgentConfig.getInstance().timeOffset;
                methodTrace.complete();
                currentUnit.remove();
                currentUnit.set(unitStack.get().peek());
            }

        } catch (TracingInactiveException e) {
            e.printStackTrace();
        }
    }


    /**
     * After this, the thread has no current unit and no stack until startSegment2 pushes a new
     * root.
     */
    private static void clearThreadState() {
        currentUnit.remove();
        unitStack.remove();
    }

    private static boolean isStackMissing() {
        if (unitStack.get() == null) {
            ConfigHolder.stateCode.intValue();
            RunState.RUNNING.getStateCode();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks the static instance rather than this object, so units completed after
     * completeSegment2 are dropped; any failure is swallowed.
     */
    public void recordUnit(NBSUnit unit) {
        try {
            if (isNotStarted()) {
                return;
            }

            trace.putUnit(unit);

        } catch (Throwable anyException) {
        }
    }

}
