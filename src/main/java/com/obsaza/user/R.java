package com.obsaza.user;

/** Application-level global resources. */
public final class R {

  private R() {}

  public static final class color {
    private color() {}

    public static final int black = 0x7f060026;

    public static final int ic_launcher_background = 0x7f0600a2;

    public static final int purple_200 = 0x7f06032e;

    public static final int purple_500 = 0x7f06032f;

    public static final int purple_700 = 0x7f060330;

    public static final int teal_200 = 0x7f06033e;

    public static final int teal_700 = 0x7f06033f;

    public static final int white = 0x7f060344;
  }

  public static final class drawable {
    private drawable() {}

    public static final int back_arrow = 0x7f0802ee;

    public static final int back_arrow_icon = 0x7f0802ef;

    public static final int baseline_share_24 = 0x7f0802f0;

    public static final int call = 0x7f0802f1;

    public static final int call_icon = 0x7f0802f2;

    public static final int chevronleft = 0x7f0802f3;

    public static final int dropdown_arrow = 0x7f0802f4;

    public static final int edit_1 = 0x7f0800f5;

    public static final int editfinal = 0x7f0800f6;

    public static final int experience_1 = 0x7f080146;

    public static final int get_money_1 = 0x7f080147;

    public static final int googlesignin = 0x7f08014a;

    public static final int government__1__1 = 0x7f08014b;

    public static final int governmentbluefinal = 0x7f08014c;

    public static final int governmentgreyfinal = 0x7f08014d;

    public static final int homegreyfinal = 0x7f08014e;

    public static final int ic_arrow = 0x7f0802f5;

    public static final int ic_baseline_calendar_today_24 = 0x7f0802f6;

    public static final int ic_baseline_corporate_fare_24 = 0x7f0802f7;

    public static final int ic_baseline_location_on_24 = 0x7f0802f8;

    public static final int ic_baseline_smart_display_24 = 0x7f080153;

    public static final int ic_baseline_trade_24 = 0x7f0802f9;

    public static final int ic_baseline_work_24 = 0x7f0802fa;

    public static final int ic_baseline_workspaces_24 = 0x7f0802fb;

    public static final int ic_bubble = 0x7f080154;

    public static final int ic_dashboard_black_24dp = 0x7f08015e;

    public static final int ic_headphone = 0x7f080181;

    public static final int ic_home = 0x7f080182;

    public static final int ic_home_black_24dp = 0x7f080183;

    public static final int ic_launcher_background = 0x7f080185;

    public static final int ic_launcher_foreground = 0x7f080186;

    public static final int ic_mic_off = 0x7f080190;

    public static final int ic_mic_on = 0x7f080191;

    public static final int ic_moon = 0x7f080192;

    public static final int ic_music = 0x7f080218;

    public static final int ic_notifications_black_24dp = 0x7f080219;

    public static final int ic_outline_interests_24 = 0x7f08021b;

    public static final int ic_play = 0x7f08021c;

    public static final int ic_profile = 0x7f08021d;

    public static final int ic_record = 0x7f08021e;

    public static final int ic_round_info_24 = 0x7f08021f;

    public static final int ic_round_playlist_play_24 = 0x7f080220;

    public static final int ic_round_search_24 = 0x7f080221;

    public static final int ic_round_slow_motion_video_24 = 0x7f080222;

    public static final int ic_search = 0x7f080224;

    public static final int ic_settings = 0x7f080226;

    public static final int ic_share = 0x7f0802fc;

    public static final int ic_stop = 0x7f080227;

    public static final int ic_switch_camera = 0x7f080228;

    public static final int ic_thumb_up = 0x7f0802fd;

    public static final int ic_videocam = 0x7f08022a;

    public static final int img = 0x7f080234;

    public static final int language = 0x7f080235;

    public static final int languageicon = 0x7f080236;

    public static final int logo = 0x7f080237;

    public static final int logo2 = 0x7f080238;

    public static final int loupe_1 = 0x7f080239;

    public static final int magistrate_1 = 0x7f080245;

    public static final int magistratebluefinal = 0x7f080246;

    public static final int magistrategreyfinal = 0x7f080247;

    public static final int newshraminlogo = 0x7f08029d;

    public static final int newshraminlogolatest = 0x7f08029e;

    public static final int onbboarding1 = 0x7f0802ab;

    public static final int onboarding2 = 0x7f0802ac;

    public static final int onboarding3 = 0x7f0802ad;

    public static final int placeholder_1 = 0x7f0802ae;

    public static final int play = 0x7f0802af;

    public static final int playbluefinal = 0x7f0802b0;

    public static final int question_icon = 0x7f0802da;

    public static final int rocketlaunchbluefinal = 0x7f0802db;

    public static final int searchbluefinal = 0x7f0802dd;

    public static final int searchgreyfinal = 0x7f0802de;

    public static final int selfies_1 = 0x7f0802df;

    public static final int settingsfinal = 0x7f0802e0;

    public static final int shraminlogo = 0x7f0802e1;

    public static final int shraminlogokotlin = 0x7f0802e2;

    public static final int shraminlogonewversion = 0x7f0802e3;

    public static final int shraminwhatsapptelegramicon = 0x7f0802e4;

    public static final int study_icon = 0x7f0802fe;

    public static final int trade_1 = 0x7f0802e8;

    public static final int user = 0x7f0802ff;

    public static final int userfinal = 0x7f0802e9;

    public static final int video_1 = 0x7f0802ea;

    public static final int videobluefinal = 0x7f0802eb;

    public static final int videogreyfinal = 0x7f0802ec;

    public static final int walk_share_icon2 = 0x7f080300;

    public static final int whatsapptelegramfinal = 0x7f0802ed;

    public static final int work_icon = 0x7f080301;
  }

  public static final class font {
    private font() {}

    public static final int mulish_regular = 0x7f090000;

    public static final int poppins_medium = 0x7f090001;

    public static final int poppins_regular = 0x7f090002;
  }

  public static final class id {
    private id() {}

    public static final int fragment_container_view_tag = 0x7f0a0137;

    public static final int special_effects_controller_view_tag = 0x7f0a0261;

    public static final int visible_removing_fragment_view_tag = 0x7f0a02c2;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0f0000;

    public static final int ic_launcher_foreground = 0x7f0f0001;

    public static final int ic_launcher_round = 0x7f0f0002;
  }

  public static final class string {
    private string() {}

    public static final int AboutCompany = 0x7f120000;

    public static final int AboutCompanyJobs = 0x7f120001;

    public static final int AddPhoto = 0x7f120002;

    public static final int AddVideo = 0x7f120003;

    public static final int AdharCardNumber = 0x7f120004;

    public static final int Age = 0x7f120005;

    public static final int AgreeWhatsapp = 0x7f120006;

    public static final int AlertCompanyName = 0x7f120007;

    public static final int AlertJobTitle = 0x7f120008;

    public static final int AlertNoOfOpening = 0x7f120009;

    public static final int AlertTrade = 0x7f12000a;

    public static final int AllInJobs = 0x7f12000b;

    public static final int AllInJobsTopBar = 0x7f12000c;

    public static final int Application = 0x7f12000d;

    public static final int ApplicationStatus = 0x7f12000e;

    public static final int Applied = 0x7f12000f;

    public static final int AppliedJobDescription = 0x7f120010;

    public static final int AppliedOn = 0x7f120011;

    public static final int Apply = 0x7f1202d7;

    public static final int ApplyBtntext = 0x7f120012;

    public static final int ApplyExternal = 0x7f120013;

    public static final int ApplyNowBtntext = 0x7f120014;

    public static final int Applyinvest = 0x7f120015;

    public static final int AudioVideo = 0x7f120016;

    public static final int AuthTitle = 0x7f120017;

    public static final int BasicInformation = 0x7f120018;

    public static final int BestJob = 0x7f120019;

    public static final int BikeAndDL = 0x7f12001a;

    public static final int BikeAndDLiNFO = 0x7f12001b;

    public static final int BikeDLReq = 0x7f12001c;

    public static final int BikeDl = 0x7f12001d;

    public static final int Call = 0x7f12001e;

    public static final int CallHR = 0x7f12001f;

    public static final int CallingHR = 0x7f120020;

    public static final int CandVideoResume = 0x7f120021;

    public static final int CandidateDatabase = 0x7f120022;

    public static final int CandidateDetail = 0x7f120023;

    public static final int Career = 0x7f120024;

    public static final int City = 0x7f120025;

    public static final int College = 0x7f120026;

    public static final int CollegeName = 0x7f120027;

    public static final int CollegeSearchbar = 0x7f120028;

    public static final int ComingSoon = 0x7f120029;

    public static final int CompanyAddress = 0x7f12002a;

    public static final int CompanyLogo = 0x7f12002b;

    public static final int CompanyName = 0x7f12002c;

    public static final int Complete = 0x7f1202d8;

    public static final int ConfirmApply = 0x7f12002d;

    public static final int ConfirmPassword = 0x7f12002e;

    public static final int ConfirmPhone = 0x7f1202d9;

    public static final int Contacted = 0x7f12002f;

    public static final int Continue = 0x7f1202da;

    public static final int CourseAlert = 0x7f120030;

    public static final int CourseDescription = 0x7f120031;

    public static final int CourseDetails = 0x7f120032;

    public static final int CourseFee = 0x7f120033;

    public static final int CourseLocation = 0x7f120034;

    public static final int CourseName = 0x7f120035;

    public static final int CoursePostedDate = 0x7f120036;

    public static final int CourseSuccessAlert = 0x7f120037;

    public static final int CourseSuucessAlert = 0x7f120038;

    public static final int CourseText = 0x7f120039;

    public static final int CourseTrainingPartner = 0x7f12003a;

    public static final int Coursevideodescription = 0x7f12003b;

    public static final int CreateJob = 0x7f12003c;

    public static final int CurrSalary = 0x7f12003d;

    public static final int CurrentSalary = 0x7f12003e;

    public static final int CurrentStatus = 0x7f12003f;

    public static final int CurrentlyWorking = 0x7f120040;

    public static final int Date = 0x7f120041;

    public static final int DeleteEducation = 0x7f120042;

    public static final int DeleteExperience = 0x7f120043;

    public static final int Disclaimer = 0x7f120044;

    public static final int DiscoverCourses = 0x7f120045;

    public static final int DiscoverJobs = 0x7f120046;

    public static final int Dob = 0x7f120047;

    public static final int DownloadHere = 0x7f120048;

    public static final int DownloadLink = 0x7f120049;

    public static final int EditCompanyName = 0x7f12004a;

    public static final int EditName = 0x7f12004b;

    public static final int EditProfile = 0x7f12004c;

    public static final int Editjobs = 0x7f12004d;

    public static final int Education = 0x7f12004e;

    public static final int EducationQualifications = 0x7f12004f;

    public static final int EducationReq = 0x7f120050;

    public static final int Email = 0x7f120051;

    public static final int EmailNotification = 0x7f120052;

    public static final int EmployerType = 0x7f120053;

    public static final int EndDate = 0x7f120054;

    public static final int EnterAdharCardNumber = 0x7f120055;

    public static final int ExCompanyName = 0x7f120056;

    public static final int ExLocation = 0x7f120057;

    public static final int Exit = 0x7f120058;

    public static final int ExpectedSalary = 0x7f120059;

    public static final int ExpectedSalaryAlert = 0x7f12005a;

    public static final int Experience = 0x7f12005b;

    public static final int FeMale = 0x7f12005c;

    public static final int First = 0x7f12005d;

    public static final int ForgotPassword = 0x7f12005e;

    public static final int Gender = 0x7f12005f;

    public static final int GenerateOTP = 0x7f1202db;

    public static final int GetStarted = 0x7f120060;

    public static final int GovtAllJobs = 0x7f120061;

    public static final int GovtAllJobsTopBar = 0x7f120062;

    public static final int GovtDescription = 0x7f120063;

    public static final int GovtInvest = 0x7f120064;

    public static final int GovtInvestment = 0x7f120065;

    public static final int GovtJob = 0x7f120066;

    public static final int GovtJobs = 0x7f120067;

    public static final int GovtViewJob = 0x7f120068;

    public static final int HaveAccount = 0x7f120069;

    public static final int HelpVideos = 0x7f12006a;

    public static final int Hired = 0x7f12006b;

    public static final int Hold = 0x7f12006c;

    public static final int Home = 0x7f12006d;

    public static final int IN_PROGRESS = 0x7f1202dc;

    public static final int InterViewTiming = 0x7f12006e;

    public static final int Internet = 0x7f12006f;

    public static final int IntroduceYourSelf = 0x7f120070;

    public static final int InvalidCode = 0x7f120071;

    public static final int JOBTrade = 0x7f120072;

    public static final int JobApplication = 0x7f120073;

    public static final int JobApplications = 0x7f120074;

    public static final int JobApplySuccess = 0x7f120075;

    public static final int JobCategory = 0x7f120076;

    public static final int JobCreateAlert = 0x7f120077;

    public static final int JobCreateSuccessfully = 0x7f120078;

    public static final int JobCreating = 0x7f120079;

    public static final int JobDashboard = 0x7f12007a;

    public static final int JobDate = 0x7f12007b;

    public static final int JobDesc = 0x7f12007c;

    public static final int JobDescription = 0x7f12007d;

    public static final int JobPostedDate = 0x7f12007e;

    public static final int JobShift = 0x7f12007f;

    public static final int JobTiming = 0x7f120080;

    public static final int JobTitle = 0x7f120081;

    public static final int JobTrade = 0x7f120082;

    public static final int JobType = 0x7f120083;

    public static final int JobsInJob = 0x7f120084;

    public static final int Jobvideodescription = 0x7f120085;

    public static final int LanguageChange = 0x7f120086;

    public static final int Lificon = 0x7f1202dd;

    public static final int Location = 0x7f120087;

    public static final int LocationAlert = 0x7f120088;

    public static final int LocationOn = 0x7f120089;

    public static final int LocationPreffered = 0x7f12008a;

    public static final int LocationRemaining = 0x7f1202de;

    public static final int LocationSearchbar = 0x7f12008b;

    public static final int Logout = 0x7f12008c;

    public static final int Logoutsign = 0x7f12008d;

    public static final int Male = 0x7f12008e;

    public static final int MinimumEducation = 0x7f12008f;

    public static final int MobileNumber = 0x7f120090;

    public static final int Month = 0x7f120091;

    public static final int MoreExperience = 0x7f120092;

    public static final int MoreInformation = 0x7f120093;

    public static final int MoreJobs = 0x7f120094;

    public static final int MoreQualification = 0x7f120095;

    public static final int MyJobApply = 0x7f120096;

    public static final int MyJobs = 0x7f120097;

    public static final int MyPostedJob = 0x7f120098;

    public static final int MyProfile = 0x7f120099;

    public static final int NewAccountMsg = 0x7f12009a;

    public static final int NewAccountTitle = 0x7f12009b;

    public static final int Next = 0x7f12009c;

    public static final int No = 0x7f12009d;

    public static final int NoCharge = 0x7f12009e;

    public static final int Nojobapplied = 0x7f12009f;

    public static final int NotificationOff = 0x7f1200a0;

    public static final int NotificationOn = 0x7f1200a1;

    public static final int Offered = 0x7f1200a2;

    public static final int Ok = 0x7f1200a3;

    public static final int Other = 0x7f1200a4;

    public static final int OtpAlert = 0x7f1200a5;

    public static final int PassingYear = 0x7f1200a6;

    public static final int Password = 0x7f1200a7;

    public static final int Perksbenefits = 0x7f1200a8;

    public static final int PermissionDecline = 0x7f1200a9;

    public static final int PersonalInfo = 0x7f1200aa;

    public static final int Phone = 0x7f1200ab;

    public static final int PhoneNotification = 0x7f1200ac;

    public static final int PhoneNumberEditable = 0x7f1200ad;

    public static final int PhoneNumberEnter = 0x7f1200ae;

    public static final int PhoneNumberPlaceHoder = 0x7f1200af;

    public static final int PickOption = 0x7f1200b0;

    public static final int Pickfromcamera = 0x7f1200b1;

    public static final int Play = 0x7f1200b2;

    public static final int Playtitle = 0x7f1200b3;

    public static final int PostNewJob = 0x7f1200b4;

    public static final int PostedJob = 0x7f1200b5;

    public static final int PrivateAllJobs = 0x7f1200b6;

    public static final int PrivateAllJobsTopBar = 0x7f1200b7;

    public static final int Profile = 0x7f1200b8;

    public static final int ProfileMsg = 0x7f1200b9;

    public static final int ProfilePhooto = 0x7f1200ba;

    public static final int ProfileUpdatAlert = 0x7f1200bb;

    public static final int ProfileUpdateSuccesfully = 0x7f1200bc;

    public static final int ProfileUpdating = 0x7f1200bd;

    public static final int Pursuing = 0x7f1200be;

    public static final int Qualification = 0x7f1200bf;

    public static final int RecentProfilePhoto = 0x7f1200c0;

    public static final int RecentlyUploaded = 0x7f1200c1;

    public static final int Rejected = 0x7f1200c2;

    public static final int Reload = 0x7f1202df;

    public static final int Renable = 0x7f1200c3;

    public static final int ReplaceResume = 0x7f1200c4;

    public static final int ReportJobAlert = 0x7f1200c5;

    public static final int ResendOtpSec = 0x7f1200c6;

    public static final int ResendOtpSecIn = 0x7f1200c7;

    public static final int ResumeUpdateSuccesfully = 0x7f1200c8;

    public static final int Retry = 0x7f1200c9;

    public static final int Salary = 0x7f1200ca;

    public static final int Save = 0x7f1200cb;

    public static final int SearchJobs = 0x7f1200cc;

    public static final int SearchResults = 0x7f1200cd;

    public static final int SearchTraining = 0x7f1200ce;

    public static final int Searchbar = 0x7f1200cf;

    public static final int SearchbarCourse = 0x7f1200d0;

    public static final int Seat = 0x7f1200d1;

    public static final int Second = 0x7f1200d2;

    public static final int SeeAll = 0x7f1200d3;

    public static final int SelectCollege = 0x7f1200d4;

    public static final int SelectDistrict = 0x7f1200d5;

    public static final int SelectLocation = 0x7f1200d6;

    public static final int SelectQualification = 0x7f1200d7;

    public static final int SelectState = 0x7f1200d8;

    public static final int SelectTrade = 0x7f1200d9;

    public static final int SelectWork = 0x7f1200da;

    public static final int SelectWorktype = 0x7f1200db;

    public static final int SendMail = 0x7f1200dc;

    public static final int SettingScreen = 0x7f1200dd;

    public static final int Shortlisted = 0x7f1200de;

    public static final int ObsaZaShala = 0x7f1200df;

    public static final int Similarjobs = 0x7f1200e0;

    public static final int Skip = 0x7f1200e1;

    public static final int StartDate = 0x7f1200e2;

    public static final int State = 0x7f1200e3;

    public static final int StateLoc = 0x7f1200e4;

    public static final int StateLocation = 0x7f1200e5;

    public static final int Status = 0x7f1200e6;

    public static final int Submit = 0x7f1200e7;

    public static final int TextResume = 0x7f1200e8;

    public static final int TotalApplications = 0x7f1200e9;

    public static final int Trade = 0x7f1200ea;

    public static final int TradeSearchbar = 0x7f1200eb;

    public static final int TypeOfWork = 0x7f1200ec;

    public static final int UploadPhoto = 0x7f1200ed;

    public static final int UploadResume = 0x7f1200ee;

    public static final int UploadResumeSubTitle = 0x7f1200ef;

    public static final int UploadVideo = 0x7f1200f0;

    public static final int UploadVideoIntro = 0x7f1200f1;

    public static final int UploadVideoResume = 0x7f1200f2;

    public static final int VideoContent = 0x7f1200f3;

    public static final int VideoResume = 0x7f1200f4;

    public static final int View = 0x7f1200f5;

    public static final int ViewDetails = 0x7f1200f6;

    public static final int Viewcourse = 0x7f1200f7;

    public static final int Viewjobs = 0x7f1200f8;

    public static final int WalkInAllJobs = 0x7f1200f9;

    public static final int WalkInAllJobsTopBar = 0x7f1200fa;

    public static final int WalkInJobDescription = 0x7f1200fb;

    public static final int WalkInJobs = 0x7f1200fc;

    public static final int WhatEducation = 0x7f1200fd;

    public static final int WhatEmail = 0x7f1200fe;

    public static final int WhatExperience = 0x7f1200ff;

    public static final int WhatHightesEducation = 0x7f120100;

    public static final int WhatName = 0x7f120101;

    public static final int WhatPassingYear = 0x7f120102;

    public static final int WhatSalaryExp = 0x7f120103;

    public static final int WhatsAppShare = 0x7f120104;

    public static final int Wheeler = 0x7f120105;

    public static final int WorkExper = 0x7f120106;

    public static final int Work_Experience = 0x7f1202e0;

    public static final int WritIssue = 0x7f120107;

    public static final int Year = 0x7f120108;

    public static final int Yes = 0x7f120109;

    public static final int app_name = 0x7f120126;

    public static final int appliedCourse = 0x7f1202e1;

    public static final int apply = 0x7f1202e2;

    public static final int applyHere = 0x7f120128;

    public static final int as = 0x7f120129;

    public static final int available = 0x7f12012a;

    public static final int bearer_token = 0x7f120132;

    public static final int bn = 0x7f120133;

    public static final int bottom_nav_govjobs = 0x7f1202e3;

    public static final int cancel = 0x7f120141;

    public static final int checkAgeAlert = 0x7f120173;

    public static final int checkEmailAlert = 0x7f120174;

    public static final int checkInternet = 0x7f120175;

    public static final int cityAlert = 0x7f120176;

    public static final int clientId = 0x7f120178;

    public static final int collegeAlert = 0x7f12017b;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f12017c;

    public static final int companyName = 0x7f1201a6;

    public static final int completedprofile = 0x7f1201a7;

    public static final int courseDuration = 0x7f1201a9;

    public static final int courseType = 0x7f1201aa;

    public static final int default_web_client_id = 0x7f1201ad;

    public static final int eduAlert = 0x7f1201af;

    public static final int emailAlert = 0x7f1201b0;

    public static final int en = 0x7f1201b1;

    public static final int enable = 0x7f1201b2;

    public static final int exit_app_confirmation = 0x7f1202e4;

    public static final int exit_the_app = 0x7f1202e5;

    public static final int experienceAlert = 0x7f1201ea;

    public static final int facebook_app_id = 0x7f1201ee;

    public static final int facebook_client_token = 0x7f1201ef;

    public static final int gcm_defaultSenderId = 0x7f1201f4;

    public static final int genderAlert = 0x7f1201f5;

    public static final int google_api_key = 0x7f1201f6;

    public static final int google_app_id = 0x7f1201f7;

    public static final int google_crash_reporting_api_key = 0x7f1201f8;

    public static final int google_storage_bucket = 0x7f1201f9;

    public static final int gu = 0x7f1201fa;

    public static final int hi = 0x7f1201fb;

    public static final int isProfileComplete = 0x7f120200;

    public static final int jobDetails = 0x7f120202;

    public static final int jobLocation = 0x7f120203;

    public static final int jobtitle = 0x7f120204;

    public static final int kn = 0x7f120205;

    public static final int logoutAlert = 0x7f12020a;

    public static final int ml = 0x7f120231;

    public static final int mobileNumberAlert = 0x7f120232;

    public static final int mr = 0x7f120235;

    public static final int name = 0x7f12028d;

    public static final int nameAlert = 0x7f12028e;

    public static final int noVideo = 0x7f120290;

    public static final int numberOfOpenings = 0x7f120294;

    public static final int openingNo = 0x7f120298;

    public static final int or = 0x7f120299;

    public static final int otherProblem = 0x7f12029a;

    public static final int otpmsg = 0x7f12029b;

    public static final int pa = 0x7f12029c;

    public static final int pickfromGallery = 0x7f1202a6;

    public static final int pleaseenteravalidmobilenumber = 0x7f1202e6;

    public static final int profileWarning = 0x7f1202a7;

    public static final int project_id = 0x7f1202a8;

    public static final int report = 0x7f1202ab;

    public static final int reportIssue = 0x7f1202ac;

    public static final int reportUs = 0x7f1202ad;

    public static final int reporterror = 0x7f1202ae;

    public static final int resendOTP = 0x7f1202af;

    public static final int searchCollege = 0x7f1202b4;

    public static final int searchJobs = 0x7f1202b5;

    public static final int searchOtherStatejobs = 0x7f1202b6;

    public static final int searchPlace = 0x7f1202b7;

    public static final int searchState = 0x7f1202b8;

    public static final int searchTrade = 0x7f1202b9;

    public static final int signIn = 0x7f1202c1;

    public static final int signInEmail = 0x7f1202c2;

    public static final int signInWithEmail = 0x7f1202c3;

    public static final int signInWithGoogle = 0x7f1202c4;

    public static final int signInWithPhone = 0x7f1202c5;

    public static final int sureExit = 0x7f1202c7;

    public static final int swipeDown = 0x7f1202c8;

    public static final int ta = 0x7f1202ca;

    public static final int te = 0x7f1202cd;

    public static final int tradeAlert = 0x7f1202cf;

    public static final int tradeProfile = 0x7f1202d0;

    public static final int tryAgain = 0x7f1202e7;

    public static final int uploadVideo = 0x7f1202d1;

    public static final int viewResume = 0x7f1202d2;

    public static final int whatGender = 0x7f1202d3;

    public static final int whatloc = 0x7f1202d4;

    public static final int workTypeAlert = 0x7f1202d5;

    public static final int yourQualification = 0x7f1202d6;
  }

  public static final class style {
    private style() {}

    public static final int Theme_ObsazaJobs = 0x7f1302c5;

    public static final int Theme_ObsazaJobs_NoActionBar = 0x7f1302c6;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] Fragment = {
      0x01010003, 0x010100d0, 0x010100d1
    };

    public static final int Fragment_android_name = 0;

    public static final int Fragment_android_id = 1;

    public static final int Fragment_android_tag = 2;

    public static final int[] FragmentContainerView = {
      0x01010003, 0x010100d1
    };

    public static final int FragmentContainerView_android_name = 0;

    public static final int FragmentContainerView_android_tag = 1;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f150001;

    public static final int data_extraction_rules = 0x7f150002;

    public static final int file_paths = 0x7f150003;

    public static final int locales_config = 0x7f150005;

    public static final int network_security_config = 0x7f150006;
  }
}
