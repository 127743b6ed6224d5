;; Runs each job of this library once, as a user would, against App Engine's local task-queue
;; service (appengine-testing, Google's stand-in for production App Engine), which this script
;; brings up itself and tears down at the end.
(import '[com.google.appengine.tools.development.testing LocalServiceTestHelper LocalServiceTestConfig
          LocalTaskQueueTestConfig LocalTaskQueueTestConfig$DeferredTaskCallback])
(require '[jaq.services.deferred :as d]
         '[clojure.data.json :as json]
         '[clojure.tools.logging :as log])

(def helper
  (LocalServiceTestHelper.
    (into-array LocalServiceTestConfig
                [(doto (LocalTaskQueueTestConfig.)
                   (.setDisableAutoTaskExecution false)
                   (.setCallbackClass LocalTaskQueueTestConfig$DeferredTaskCallback)
                   (.setQueueXmlPath "src/main/webapp/WEB-INF/queue.xml"))])))
(.setUp helper)

;; Push queue: the queue runs each task later, on its own thread, in a fresh *ns*,
;; so the bodies name this script's vars in full.
(def results (atom []))
(defmethod d/defer-fn :greet [{:keys [who]}]
  (swap! user/results conj (str "hello, " who)))
(d/with-deferred (swap! user/results conj (str "with-deferred body ran: " (+ 1 2))))
(d/defer {:fn :greet :who "defer"} {:delay-ms 200})
;; A task leaves the queue once it has run without error.
(loop [waited 0]
  (when (and (< waited 30000)
             (pos? (-> (LocalTaskQueueTestConfig/getLocalTaskQueue) .getQueueStateInfo (get "default") .getCountTasks)))
    (Thread/sleep 100)
    (recur (+ waited 100))))
(println "push queue ran:" @results)

;; Pull queue: add two tasks, lease them by tag, process and delete them.
(defmethod d/defer-fn :sum [{:keys [xs]}] (apply + xs))
(d/add (pr-str {:fn :sum :xs [1 2 3]}) "example")
(d/add (pr-str {:fn :eval :body '(* 6 7)}) "example")
(let [tasks (d/lease {:tag "example"})]
  (println "leased" (count tasks) "tasks; processed:" (d/process tasks))
  (println "deleted:" (vec (d/delete tasks))))

;; JSON through the deprecated compat functions.
(println "read-json:" (json/read-json "{\"name\":\"jaq\",\"tags\":[1,2]}"))
(println "json-str:" (json/json-str {:city "Zürich"} :escape-unicode false))
(print "print-json: ") (json/print-json [1 "two" {:three nil}]) (println)
(print "write-json: ") (json/write-json {:city "Zürich"} *out* true) (println)
(println "pprint-json:") (json/pprint-json {:queues ["default" "pull-queue"] :retries 3})

;; println into the log: System.out goes to the log until log-uncapture!.
(log/log-capture! "example")
(binding [*out* (java.io.OutputStreamWriter. System/out)]
  (println "this println became a log record"))
(log/log-uncapture!)

(.tearDown helper)
(shutdown-agents)
