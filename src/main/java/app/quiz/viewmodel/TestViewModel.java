/*
 * Drives a live quiz screen from socket events. The lazily built socket manager calls back into
 * registerEvents once registered, which binds one listener per event name and connects. Each
 * listener parses its arguments with the action factory, skips the event when the factory returns
 * null, and posts a ScreenState, a question, an event or a login result to LiveData read by the
 * UI. Round and whole-test summaries are mapped on the disk IO executor and attached to mediators
 * on the main thread. loadTest must supply the test data before events or answers arrive, and
 * onCleared tears the socket down.
 */
package app.quiz.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.zalsavan.wielkietesty.data.TestData;
import com.zalsavan.wielkietesty.data.pojo.Answer;
import com.zalsavan.wielkietesty.data.pojo.Curiosity;
import com.zalsavan.wielkietesty.data.pojo.LiveTestPreview;
import com.zalsavan.wielkietesty.data.pojo.Question;
import com.zalsavan.wielkietesty.data.pojo.RegulationResponse;
import com.zalsavan.wielkietesty.data.pojo.RoundSummary;
import com.zalsavan.wielkietesty.data.pojo.TestSummary;
import com.zalsavan.wielkietesty.data.pojo.UserAnswer;
import com.zalsavan.wielkietesty.data.pojo.UserAnswerSavedResponse;
import com.zalsavan.wielkietesty.data.pojo.UserInfo;

import app.analytics.AnalyticsRepository;
import app.core.AppExecutors;
import app.events.GameMessageLiveData;
import app.repository.ServerConfigRepository;
import app.repository.TestDataCache;
import app.settings.SettingsRepository;
import app.socket.SocketUrls;
import app.test.action.ConnectionTestAction;
import app.test.action.CorrectAnswerAction;
import app.test.action.LiveTestPreviewAction;
import app.test.action.QuizRoundAction;
import app.test.action.QuestionShowEvent;
import app.test.action.RoundSummaryAction;
import app.test.action.TestActionFactory;
import app.test.action.TestEvent;
import app.test.action.TestSummaryAction;
import app.test.action.UserJoinEvent;
import io.socket.emitter.Emitter;
import kotlin.Lazy;
import kotlin.LazyKt;
import logging.AppLogger;
import mapper.SummaryMapper;
import resource.Resource;
import screen.ScreenState;
import model.TestUserId;
import socket.SocketManager;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public final class TestViewModel extends ViewModel {

    /**
     * These dependencies are not set by the constructor and must be assigned before any event
     * handler, load or send method runs.
     */
    public SettingsRepository userSession;

    public TestActionFactory actionFactory;

    public AppExecutors executors;

    public TestDataCache testRepository;

    public Gson gson;

    public SocketUrls socketUrls;

    public AnalyticsRepository analytics;

    public GameMessageLiveData gameMessageLiveData;

    public ServerConfigRepository configRepository;

    public TestData testData;

    /**
     * Last round summary received, kept so showCuriosities can pick the next screen; it is null
     * until the first round_summary event.
     */
    public RoundSummary roundSummary;

    /**
     * Created on first access; building it wires the register callback and the state listener
     * before any connect.
     */
    public final Lazy<SocketManager> socketManager;

    /**
     * Created on the first getAnswersMediator or getAnswersLiveData call, which also starts the
     * first answers load.
     */
    public final Lazy<MediatorLiveData> answersMediator;

    /**
     * Latest question or quiz round shown, posted alongside the matching QuestionShown state.
     */
    public final MutableLiveData questionLiveData;

    public final MediatorLiveData allRoundsSummaryLiveData;

    public final MediatorLiveData roundSummaryLiveData;

    /**
     * Connection states reported through ConnectionStateListener.
     */
    public final MutableLiveData stateLiveData;

    public final SingleLiveEvent eventLiveData;

    /**
     * Current screen; handlers read it with getValue to decide transitions and write it only
     * through postState.
     */
    public final MutableLiveData screenStateLiveData;

    /**
     * Login results from user_logged events, posted whether or not the login succeeded.
     */
    public final MutableLiveData loginLiveData;

    /**
     * Each listener is built once and kept in a final field so the very instance given to on in
     * registerEvents can be passed to off in unregisterEvents.
     */
    public final Emitter.Listener connectedListener;
    public final Emitter.Listener questionShowListener;
    public final Emitter.Listener answerShowListener;
    public final Emitter.Listener questionHideListener;
    public final Emitter.Listener roundSummaryListener;
    public final Emitter.Listener allRoundsSummaryListener;
    public final Emitter.Listener userLoggedListener;
    public final Emitter.Listener correctAnswerListener;
    public final Emitter.Listener userAnswerSavedListener;
    public final Emitter.Listener checkConnectionListener;

    /**
     * Only the LiveData objects and listeners are built here; the socket manager and answers
     * mediator wait for first use.
     */
    public TestViewModel() {
        socketManager = LazyKt.lazy(() -> {
            SocketManager manager = new SocketManager();
            manager.setRegisterCallback(new RegisterEventsCallback(this));
            manager.setStateListener(new ConnectionStateListener(this));
            return manager;
        });
        answersMediator = LazyKt.lazy(() -> {
            MediatorLiveData mediator = new MediatorLiveData();
            dispatchLoadAnswers(this, mediator);
            return mediator;
        });
        questionLiveData = new MutableLiveData();
        allRoundsSummaryLiveData = new MediatorLiveData();
        roundSummaryLiveData = new MediatorLiveData();
        stateLiveData = new MutableLiveData();
        eventLiveData = new SingleLiveEvent();
        screenStateLiveData = new MutableLiveData();
        loginLiveData = new MutableLiveData();
        TestViewModel viewModel = this;
        // Each lambda forwards the raw socket arguments, with the captured view model, to the
        // static handler for that event.
        connectedListener = args -> handleConnected(viewModel, args);
        questionShowListener = args -> handleQuestionShow(viewModel, args);
        answerShowListener = args -> handleAnswerShow(viewModel, args);
        questionHideListener = args -> handleQuestionHide(viewModel, args);
        roundSummaryListener = args -> handleRoundSummary(viewModel, args);
        allRoundsSummaryListener = args -> handleAllRoundsSummary(viewModel, args);
        userLoggedListener = args -> handleUserLogged(viewModel, args);
        correctAnswerListener = args -> handleCorrectAnswerShow(viewModel, args);
        userAnswerSavedListener = args -> handleUserAnswerSaved(viewModel, args);
        checkConnectionListener = args -> handleCheckConnection(viewModel, args);
    }

    /**
     * Posts a connection-test event built from the parsed action; arguments the factory cannot
     * turn into an action are dropped.
     */
    public static final void handleCheckConnection(TestViewModel viewModel, Object[] args) {
        AppLogger.INSTANCE.log("CheckConnection");
        TestActionFactory factory = viewModel.getActionFactory();
        ConnectionTestAction action = factory.createConnectionTestAction(args);
        if (action != null) {
            viewModel.eventPost(new TestEvent.ConnectionTestEvent(action.getConnectionTest()));
        }
    }

    /**
     * Chooses the screen on a connected event. Without a user id, the regulations are shown. With
     * a user id and no screen yet, the first state is picked. A shown question falls back to Idle
     * when its round or its index differs from the preview's.
     */
    public static final void handleConnected(TestViewModel viewModel, Object[] args) {
        AppLogger.INSTANCE.log("CONNECTED EVENT");
        TestActionFactory factory = viewModel.getActionFactory();
        LiveTestPreviewAction action = factory.createLivePreviewAction(args);
        if (action != null) {
            // Requires loadTest to have set testData.
            String userId = viewModel.getTestData().getUserId();
            // An empty user id counts as no user and leads to the regulations branch.
            if (userId != null && userId.length() != 0) {
                ScreenState screenState = (ScreenState) viewModel.getScreenStateLiveData().getValue();
                if (screenState == null) {
                    LiveTestPreview preview = action.getPreview();
                    if (preview != null) {
                        // Example: a preview at round 0, question 0 gives Intro; round 2, question
                        // 3 gives Idle. A null preview posts nothing.
                        if (preview.getCurrentRound() == 0 && preview.getCurrentQuestionInRound() == 0) {
                            viewModel.postState(ScreenState.Intro.INSTANCE);
                        } else {
                            viewModel.postState(ScreenState.Idle.INSTANCE);
                        }
                    }
                } else if (screenState instanceof ScreenState.QuestionShown) {
                    LiveTestPreview preview = action.getPreview();
                    if (preview != null) {
                        Question question = ((ScreenState.QuestionShown) screenState).getQuestion().getQuestion();
                        // Example: a shown question with round 1, index 4 against a preview at
                        // round 1, question 5 falls back to Idle; any screen other than
                        // QuestionShown is left as it is.
                        if (question.getRound() != preview.getCurrentRound()
                                || question.getIndexInRound() != preview.getCurrentQuestionInRound()) {
                            viewModel.postState(ScreenState.Idle.INSTANCE);
                        }
                    }
                }
            } else {
                // No user yet: the regulations have to be accepted first
                LiveTestPreview preview = action.getPreview();
                List<RegulationResponse> regulations;
                RegulationResponse response;
                // Only the first regulation is shown. A null preview or an absent or empty list
                // posts Regulations(null).
                if (preview != null && (regulations = preview.getRegulations()) != null && !regulations.isEmpty()) {
                    response = regulations.get(0);
                } else {
                    response = null;
                }
                viewModel.postState(new ScreenState.Regulations(response));
            }
        }
    }

    /**
     * Runs on the disk IO thread; the mapping uses the local cache, and postValue hands the
     * success to the main thread.
     */
    public static final void postRoundSummary(MutableLiveData result, RoundSummary summary, TestDataCache testRepository) {
        result.postValue(Resource.Companion.success(SummaryMapper.INSTANCE.mapRoundSummary(summary, testRepository)));
    }

    /**
     * Same as postRoundSummary but for the whole-test summary.
     */
    public static final void postTestSummary(MutableLiveData result, TestSummary summary, TestDataCache testRepository) {
        result.postValue(Resource.Companion.success(SummaryMapper.INSTANCE.mapTestSummary(summary, testRepository)));
    }

    /**
     * Only checks that the arguments parse; the parsed action itself is not used.
     */
    public static final void handleQuestionHide(TestViewModel viewModel, Object[] args) {
        AppLogger.INSTANCE.log("QUESTION HIDE EVENT");
        TestActionFactory factory = viewModel.getActionFactory();
        if (factory.createQuestionAnswerAction(args) != null) {
            viewModel.postState(ScreenState.Idle.INSTANCE);
        }
    }

    public static final void handleQuestionShow(TestViewModel viewModel, Object[] args) {
        AppLogger.INSTANCE.log("QUESTION SHOW EVENT");
        TestActionFactory factory = viewModel.getActionFactory();
        QuestionShowEvent action = factory.createQuestionShowEvent(args);
        if (action != null) {
            // The question goes both to the question LiveData and into a QuestionShown state with
            // no correct answer yet, which handleCorrectAnswerShow fills in later.
            viewModel.questionLiveData.postValue(action.getQuestion());
            viewModel.postState(new ScreenState.QuestionShown(action.getQuestion(), null));
        }
    }

    public static final void handleRoundSummary(TestViewModel viewModel, Object[] args) {
        AppLogger.INSTANCE.log("ROUND SUMMARY EVENT");
        TestActionFactory factory = viewModel.getActionFactory();
        RoundSummaryAction action = factory.createRoundSummaryAction(args);
        if (action != null) {
            // Loading is shown before the mapping starts, and the summary is stored for
            // showCuriosities.
            viewModel.postState(ScreenState.RoundSummaryLoading.INSTANCE);
            viewModel.roundSummary = action.getRoundSummary();
            LiveData source = viewModel.loadRoundSummary(action.getRoundSummary(), viewModel.getTestRepository());
            // MediatorLiveData.addSource is meant for the main thread, so attaching is handed to
            // the main thread executor rather than done on the calling thread.
            viewModel.getExecutors().getMainThread().execute(() -> observeRoundSummary(viewModel, source));
        }
    }

    /**
     * Each round summary event adds a new source, and the handler detaches it once it reports
     * ERROR or SUCCESS.
     */
    public static final void observeRoundSummary(TestViewModel viewModel, LiveData dataSource) {
        MediatorLiveData roundSummaryLiveData = viewModel.roundSummaryLiveData;
        RoundSummaryLoadHandler handler = new RoundSummaryLoadHandler(viewModel, dataSource);
        roundSummaryLiveData.addSource(dataSource, new LiveDataObserverAdapter(handler));
    }

    public static final void handleCorrectAnswerShow(TestViewModel viewModel, Object[] args) {
        AppLogger.INSTANCE.log("CORRECT ANSWER SHOW EVENT");
        TestActionFactory factory = viewModel.getActionFactory();
        CorrectAnswerAction action = factory.createCorrectAnswerAction(args);
        if (action != null) {
            // This reads the last screen state delivered to the main thread; a state still pending
            // from postValue is not visible here.
            Object currentState = viewModel.getScreenStateLiveData().getValue();
            ScreenState.QuestionShown questionShown;
            if (currentState instanceof ScreenState.QuestionShown) {
                questionShown = (ScreenState.QuestionShown) currentState;
            } else {
                questionShown = null;
            }
            if (questionShown != null) {
                // copy keeps the shown question and adds the correct answer; with any screen other
                // than QuestionShown the event is dropped.
                viewModel.postState(questionShown.copy(questionShown.getQuestion(), action.getCorrectAnswer()));
            }
        }
    }

    public static final void handleAllRoundsSummary(TestViewModel viewModel, Object[] args) {
        AppLogger.INSTANCE.log("ALL ROUNDS SUMMARY EVENT");
        TestActionFactory factory = viewModel.getActionFactory();
        TestSummaryAction action = factory.createTestSummaryAction(args);
        if (action != null) {
            // Same flow as the round summary, except that the test summary is not stored on the
            // view model.
            viewModel.postState(ScreenState.AllRoundsLoading.INSTANCE);
            LiveData source = viewModel.loadAllRoundsSummary(viewModel.getTestRepository(), action.getTestSummary());
            viewModel.getExecutors().getMainThread().execute(() -> observeAllRoundsSummary(viewModel, source));
        }
    }

    public static final void dispatchRegisterEvents(TestViewModel viewModel) {
        viewModel.registerEvents();
    }

    public static final void observeAllRoundsSummary(TestViewModel viewModel, LiveData dataSource) {
        MediatorLiveData allRoundsSummaryLiveData = viewModel.allRoundsSummaryLiveData;
        AllRoundsSummaryLoadHandler handler = new AllRoundsSummaryLoadHandler(viewModel, dataSource);
        allRoundsSummaryLiveData.addSource(dataSource, new LiveDataObserverAdapter(handler));
    }

    /**
     * Static accessors like this one let the handler and listener classes reach the view model's
     * LiveData.
     */
    public static final MediatorLiveData getRoundSummaryMediator(TestViewModel viewModel) {
        return viewModel.roundSummaryLiveData;
    }

    public static final void handleUserAnswerSaved(TestViewModel viewModel, Object[] args) {
        AppLogger.INSTANCE.log("USER ANSWER SAVED EVENT");
        TestActionFactory factory = viewModel.getActionFactory();
        UserAnswerSavedResponse response = factory.createUserAnswerSavedResponse(args);
        // A parsed save confirmation is forwarded as an event; anything else is dropped.
        if (response != null) {
            viewModel.eventPost(new TestEvent.UserAnswerSavedEvent(response));
        }
    }

    public static final MediatorLiveData getAllRoundsSummaryLiveData(TestViewModel viewModel) {
        return viewModel.allRoundsSummaryLiveData;
    }

    public static final void handleUserLogged(TestViewModel viewModel, Object[] args) {
        AppLogger.INSTANCE.log("User logged in with params " + Arrays.toString(args));
        TestActionFactory factory = viewModel.getActionFactory();
        UserJoinEvent action = factory.createUserJoinEvent(args);
        if (action != null) {
            String uuid = action.getUser().getUuid();
            // A non-null uuid is saved with the current time under the test key and becomes the
            // user id, so later connected events and sendAnswer see a user.
            if (uuid != null) {
                TestUserId user = new TestUserId(uuid, System.currentTimeMillis());
                viewModel.getTestRepository().saveTestUser(viewModel.getTestData().getTestPreview().getKey(), user);
                viewModel.getTestData().setUserId(uuid);
            }
            // The login result is posted even without a uuid; only a successful login moves the
            // screen to Intro.
            viewModel.loginLiveData.postValue(action.getUser());
            if (action.getUser().isSuccessFul()) {
                viewModel.postState(ScreenState.Intro.INSTANCE);
            }
        }
    }

    public static final MutableLiveData getMutableStateLiveData(TestViewModel viewModel) {
        return viewModel.stateLiveData;
    }

    public static final void dispatchLoadAnswers(TestViewModel viewModel, MediatorLiveData answersMediator) {
        viewModel.loadAnswers(answersMediator);
    }

    /**
     * Same flow as handleQuestionShow, with the quiz round from the answer_show event as the
     * payload.
     */
    public static final void handleAnswerShow(TestViewModel viewModel, Object[] args) {
        AppLogger.INSTANCE.log("ANSWERS SHOW EVENT");
        TestActionFactory factory = viewModel.getActionFactory();
        QuizRoundAction action = factory.createQuizRoundAction(args);
        if (action != null) {
            viewModel.questionLiveData.postValue(action.getQuizRound());
            viewModel.postState(new ScreenState.QuestionShown(action.getQuizRound(), null));
        }
    }

    /**
     * Called through RegisterEventsCallback after registration. Every listener is bound before
     * connect, so no event name is left without a handler once the connection is up.
     */
    public final void registerEvents() {
        getSocketManager().on("question_show", questionShowListener);
        getSocketManager().on("connected", connectedListener);
        getSocketManager().on("answer_show", answerShowListener);
        getSocketManager().on("question_hide", questionHideListener);
        getSocketManager().on("answer_showcorrect", correctAnswerListener);
        getSocketManager().on("round_summary", roundSummaryListener);
        getSocketManager().on("round_summary_all", allRoundsSummaryListener);
        getSocketManager().on("user_logged", userLoggedListener);
        getSocketManager().on("user_question_answer_saved", userAnswerSavedListener);
        getSocketManager().on("check_connection", checkConnectionListener);
        getSocketManager().connect();
    }

    /**
     * Returns a source that first posts LOADING, then SUCCESS with the mapped summary from the
     * disk IO executor. Because postValue keeps only the latest pending value, observers may see
     * SUCCESS without the LOADING before it.
     */
    public final LiveData loadRoundSummary(RoundSummary roundSummary, TestDataCache testRepository) {
        MutableLiveData result = new MutableLiveData();
        result.postValue(Resource.Companion.loading(null));
        // The mapping reads the cache, so it runs on the disk IO executor rather than the caller's
        // thread.
        getExecutors().getDiskIO().submit(() -> {
            postRoundSummary(result, roundSummary, testRepository);
        });
        return result;
    }

    /**
     * Same two-step flow as loadRoundSummary for the whole-test summary; note the argument order
     * differs, with the cache first.
     */
    public final LiveData loadAllRoundsSummary(TestDataCache testRepository, TestSummary testSummary) {
        MutableLiveData result = new MutableLiveData();
        result.postValue(Resource.Companion.loading(null));
        getExecutors().getDiskIO().submit(() -> {
            postTestSummary(result, testSummary, testRepository);
        });
        return result;
    }

    /**
     * clearListeners runs first, then each event name is detached with the same listener instance
     * it was bound with.
     */
    public final void unregisterEvents() {
        getSocketManager().clearListeners();
        getSocketManager().off("question_show", questionShowListener);
        getSocketManager().off("connected", connectedListener);
        getSocketManager().off("answer_showcorrect", correctAnswerListener);
        getSocketManager().off("answer_show", answerShowListener);
        getSocketManager().off("question_hide", questionHideListener);
        getSocketManager().off("round_summary", roundSummaryListener);
        getSocketManager().off("round_summary_all", allRoundsSummaryListener);
        getSocketManager().off("user_logged", userLoggedListener);
        getSocketManager().off("user_question_answer_saved", userAnswerSavedListener);
        getSocketManager().off("check_connection", checkConnectionListener);
    }

    /**
     * Null events are dropped rather than posted.
     */
    public final void eventPost(TestEvent event) {
        if (event != null) {
            eventLiveData.postValue(event);
        }
    }

    public final AnalyticsRepository getAnalytics() {
        return analytics;
    }

    public final ServerConfigRepository getConfigRepository() {
        return configRepository;
    }

    public final LiveData getScreenStateLiveData() {
        return screenStateLiveData;
    }

    public final LiveData getQuestionLiveData() {
        return questionLiveData;
    }

    public final TestActionFactory getActionFactory() {
        return actionFactory;
    }

    public final AppExecutors getExecutors() {
        return executors;
    }

    public final GameMessageLiveData getGameMessageLiveData() {
        return gameMessageLiveData;
    }

    public final Gson getGson() {
        return gson;
    }

    public final LiveData getRoundSummaryLiveData() {
        return roundSummaryLiveData;
    }

    public final LiveData getAllRoundsLiveData() {
        return allRoundsSummaryLiveData;
    }

    public final LiveData getAnswersLiveData() {
        // The first call creates the answers mediator and starts loading answers.
        return getAnswersMediator();
    }

    public final SocketManager getSocketManager() {
        // The first call builds the socket manager.
        return socketManager.getValue();
    }

    public final LiveData getEventLiveData() {
        return eventLiveData;
    }

    public final LiveData getStateLiveData() {
        return stateLiveData;
    }

    public final TestData getTestData() {
        return testData;
    }

    public final TestDataCache getTestRepository() {
        return testRepository;
    }

    /**
     * Concatenates fixed text around the test preview's date; it needs testData with a preview.
     */
    public final String buildLoginCode() {
        return "W2t0V1p7y" + getTestData().getTestPreview().getDate() + "y2t0V1p7yLy2t0V1p7T";
    }

    /**
     * Like buildLoginCode, but with different fixed text and the round number embedded, so each
     * round yields its own code.
     */
    public final String buildAnswerCode(int round) {
        return "W2t0V1p7y" + getTestData().getTestPreview().getDate() + "y2t0v1p7yA" + round + "y2t0V1p7T";
    }

    public final LiveData getLoginLiveData() {
        return loginLiveData;
    }

    public final SettingsRepository getUserSession() {
        return userSession;
    }

    public final MediatorLiveData getAnswersMediator() {
        return answersMediator.getValue();
    }

    /**
     * Removes socket listeners and the register callback so the manager no longer calls into this
     * view model, and closes the socket. The unsubscribe matches the topic subscribed in loadTest.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        unregisterEvents();
        getSocketManager().setRegisterCallback(null);
        getSocketManager().disconnect();
        // Without testData, loadTest never ran, so there is no topic to leave.
        if (testData != null) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("android-" + getTestData().getTestPreview().getKey());
        }
    }

    /**
     * With the same test key, only the data object is replaced and the existing connection is
     * kept. With a new key or on the first call, the data is stored and the socket connects to the
     * given servers. Example: loading key A, then A again, connects once; loading B afterwards
     * connects again.
     */
    public final void loadTest(TestData currentTestData, List serverUrls) {
        if (testData != null) {
            if (Objects.equals(getTestData().getTestPreview().getKey(), currentTestData.getTestPreview().getKey())) {
                setTestData(currentTestData);
            } else {
                setTestData(currentTestData);
                getSocketManager().connectTo(getTestData(), serverUrls);
            }
        } else {
            setTestData(currentTestData);
            getSocketManager().connectTo(getTestData(), serverUrls);
        }
        LiveTestPreview preview = getTestData().getTestPreview();
        if (preview != null) {
            // The topic name is the preview key with an android- prefix; onCleared leaves the same
            // topic.
            FirebaseMessaging.getInstance().subscribeToTopic("android-" + preview.getKey());
        }
    }

    /**
     * Attaches the config repository's load to the mediator; the handler removes it on ERROR or
     * SUCCESS, and reloadAnswers calls this again on the same mediator.
     */
    public final void loadAnswers(MediatorLiveData answersMediator) {
        LiveData source = getConfigRepository().loadConfig();
        AnswersLoadHandler handler = new AnswersLoadHandler(answersMediator, source);
        answersMediator.addSource(source, new LiveDataObserverAdapter(handler));
    }

    /**
     * Saves the user locally, tags it with the test key and login code, then emits it as JSON on
     * user_login. The JSONObject constructor can throw a checked JSONException, which rethrow
     * passes on unchecked.
     */
    public final void loginUser(UserInfo user) {
        try {
            AppLogger.INSTANCE.log("Loging user");
            getUserSession().saveUser(user);
            user.setTestKey(getTestData().getTestPreview().getKey());
            user.setTestCode(buildLoginCode());
            // The Gson output is parsed again into an org.json object because the socket emit here
            // is given a JSONObject.
            JSONObject ticketRequest = new JSONObject(getGson().toJson(user));
            getSocketManager().emit("user_login", ticketRequest);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public final void showCuriosities() {
        RoundSummary summary = this.roundSummary;
        List<Curiosity> curiosities;
        if (summary != null) {
            curiosities = summary.getCuriosities();
        } else {
            curiosities = null;
        }
        // No stored summary, a null list or an empty list all lead to Idle.
        if (curiosities != null && !curiosities.isEmpty()) {
            postState(ScreenState.Curiosities.INSTANCE);
        } else {
            postState(ScreenState.Idle.INSTANCE);
        }
    }

    public final void reloadAnswers() {
        loadAnswers(getAnswersMediator());
    }

    /**
     * Sends nothing when question is null or no user id is set. Otherwise it emits the answer with
     * the round's answer code.
     */
    public final void sendAnswer(Answer answer, Question question, Long time) {
        try {
            if (question != null) {
                String userId = getTestData().getUserId();
                if (userId != null) {
                    AppLogger.INSTANCE.log("Sending answer");
                    String id = answer.getId();
                    String questionId = answer.getQuestion_id();
                    // Unboxing a null time throws before anything is emitted.
                    long timeValue = time;
                    String answerCode = buildAnswerCode(question.getRound());
                    UserAnswer request = new UserAnswer(userId, id, questionId, timeValue, answerCode);
                    String json = getGson().toJson(request);
                    JSONObject jsonRequest = new JSONObject(json);
                    getSocketManager().emit("user_question_answer", jsonRequest);
                    // The answer is saved in the cache under the question id and tracked only
                    // after the emit call returns.
                    getTestRepository().saveAnswer(question.getId(), answer.getId());
                    getAnalytics().trackQuestion(question);
                }
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public final void setTestData(TestData testData) {
        this.testData = testData;
    }

    /**
     * These plain screen switches are for the UI to call.
     */
    public final void showLoading() {
        postState(ScreenState.Loading.INSTANCE);
    }

    public final void showTestSummary() {
        postState(ScreenState.TestSummary.INSTANCE);
    }

    public final void showWaiting() {
        postState(ScreenState.Waiting.INSTANCE);
    }

    /**
     * postValue lets handlers on any thread change the screen; several posts before the main
     * thread runs keep only the last one.
     */
    public final void postState(ScreenState state) {
        screenStateLiveData.postValue(state);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T erases to Throwable, so the cast checks nothing and the original exception propagates
        // unchanged; the method never returns, which is why callers write throw rethrow(e).
        throw (T) thrown;
    }
}
