/*
 * Wires the app's singletons for Hilt: network services, repositories, Firebase auth and the data
 * store. Most REST services are built the same way: they take the shared Retrofit builder and the
 * OkHttpClient that carries AuthInterceptor and turn them into a service proxy. The two OAuth
 * services come from RetrofitAdapter with their own fixed host and are not handed that client.
 * Repository providers do no work of their own; each returns the implementation Hilt has already
 * built, so consumers depend only on the interface. Every provider is @Singleton, so each object
 * is created on first request and then shared.
 */
package com.obsaza.user.di

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.obsaza.user.AuthInterceptor
import com.obsaza.user.MainActivity
import com.obsaza.user.data.local.repository.candidate.CandidateEntityRepository
import com.obsaza.user.data.local.repository.candidate.CandidateEntityRepositoryImpl
import com.obsaza.user.data.local.repository.master.MasterLocalRepository
import com.obsaza.user.data.local.repository.master.MasterLocalRepositoryImpl
import com.obsaza.user.data.network.accessToken.OAuthAccessTokenService
import com.obsaza.user.data.network.allTypeJob.AllinJobService
import com.obsaza.user.data.network.candidate.CandidateService
import com.obsaza.user.data.network.career.CareerService
import com.obsaza.user.data.network.government.GovernmentJobService
import com.obsaza.user.data.network.job.JobService
import com.obsaza.user.data.network.profile.OAuthProfileService
import com.obsaza.user.data.network.profile.ProfileService
import com.obsaza.user.data.network.training.CourseService
import com.obsaza.user.data.network.walkIn.WalkInJobService
import com.obsaza.user.data.repository.allTypeJob.AllinJobRepository
import com.obsaza.user.data.repository.allTypeJob.AllinJobRepositoryImpl
import com.obsaza.user.data.repository.auth.AuthRepository
import com.obsaza.user.data.repository.auth.AuthRepositoryImpl
import com.obsaza.user.data.repository.candidate.CandidateRepository
import com.obsaza.user.data.repository.candidate.CandidateRepositoryImpl
import com.obsaza.user.data.repository.career.CareerRepository
import com.obsaza.user.data.repository.career.CareerRepositoryImpl
import com.obsaza.user.data.repository.course.CourseRepository
import com.obsaza.user.data.repository.course.CourseRepositoryImpl
import com.obsaza.user.data.repository.datastore.DataStoreRepositoryImpl
import com.obsaza.user.data.repository.datastore.DatastoreRepository
import com.obsaza.user.data.repository.government.GovernmentJobRepository
import com.obsaza.user.data.repository.government.GovernmentJobRepositoryImpl
import com.obsaza.user.data.repository.job.JobRepository
import com.obsaza.user.data.repository.job.JobRepositoryImpl
import com.obsaza.user.data.repository.profile.ProfileRepository
import com.obsaza.user.data.repository.profile.ProfileRepositoryImpl
import com.obsaza.user.data.repository.walkIn.WalkInJobRepository
import com.obsaza.user.data.repository.walkIn.WalkInJobRepositoryImpl
import com.obsaza.user.utils.RetrofitAdapter
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Installed in SingletonComponent, so these bindings live as long as the application and can be
 * injected anywhere below it.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Returns the default FirebaseAuth from the Firebase extension property, which needs the
     * default Firebase app to be initialised by the time this is first requested.
     */
    @Provides
    @Singleton
    fun providesFirebaseAuth(): FirebaseAuth = Firebase.auth

    @Provides
    @Singleton
    fun provideMainActivity(): MainActivity {
        return MainActivity.getInstance() as MainActivity
    }

    @Provides
    @Singleton
    fun providesFirebaseAuthRepository(authRepositoryImpl: AuthRepositoryImpl): AuthRepository {
        return authRepositoryImpl
    }

    @Provides
    @Singleton
    fun providesRetrofit(): Retrofit.Builder {
        // One shared, mutable builder instance. Every service provider below sets the client on it
        // and builds from it, so all those services use this base URL and the Gson converter.
        // The system property obsaza.api.url points it at another server (the local stand-in).
        return Retrofit.Builder()
            .baseUrl(System.getProperty("obsaza.api.url") ?: "https://api.jobs-portal.example/")
            .addConverterFactory(GsonConverterFactory.create())
    }

    /**
     * Connect and write time out after 10 seconds and reads after 30, so a slow response body gets
     * three times the connect allowance. The interceptor is added as an application interceptor,
     * so it runs once per call, ahead of any redirects or retries OkHttp performs.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(interceptor: AuthInterceptor): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .writeTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .build()
    }

    /**
     * Setting the client on the shared builder and then building it yields a separate Retrofit per
     * service. Every caller sets the same singleton client, so the builder's state is identical in
     * whatever order Hilt runs these providers.
     */
    @Provides
    @Singleton
    fun providesJobService(retrofitBuilder: Retrofit.Builder, okHttpClient: OkHttpClient): JobService {
        return retrofitBuilder.client(okHttpClient)
            .build()
            .create(JobService::class.java)
    }

    /**
     * Only the interface passed to create differs from the job service. Retrofit checks a
     * service's annotations when its methods are first called, not here.
     */
    @Provides
    @Singleton
    fun providesGovernmentJobService(retrofitBuilder: Retrofit.Builder, okHttpClient: OkHttpClient): GovernmentJobService {
        return retrofitBuilder.client(okHttpClient)
            .build()
            .create(GovernmentJobService::class.java)
    }

    @Provides
    @Singleton
    fun providesCourseService(retrofitBuilder: Retrofit.Builder,okHttpClient: OkHttpClient): CourseService {
        return retrofitBuilder.client(okHttpClient)
            .build()
            .create(CourseService::class.java)
    }

    @Provides
    @Singleton
    fun providesCandidateService(retrofitBuilder: Retrofit.Builder,okHttpClient: OkHttpClient): CandidateService {
        return retrofitBuilder
            .client(okHttpClient)
            .build()
            .create(CandidateService::class.java)
    }

    @Provides
    @Singleton
    fun providesCareerService(retrofitBuilder: Retrofit.Builder,okHttpClient: OkHttpClient): CareerService {
        return retrofitBuilder
            .client(okHttpClient)
            .build()
            .create(CareerService::class.java)
    }

    @Provides
    @Singleton
    fun providesProfileService(
        retrofitBuilder: Retrofit.Builder,
        okHttpClient: OkHttpClient
    ): ProfileService {
        return retrofitBuilder
            .client(okHttpClient)
            .build()
            .create(ProfileService::class.java)
    }

    /**
     * Receives the application context, whose lifetime matches this singleton's.
     */
    @Provides
    @Singleton
    fun providesDatstoreRepository(@ApplicationContext context: Context): DatastoreRepository {
        return DataStoreRepositoryImpl(context)
    }

    @Provides
    @Singleton
    fun providesCandidateRepository(candidateRepositoryImpl: CandidateRepositoryImpl): CandidateRepository {
        return candidateRepositoryImpl
    }

    @Provides
    @Singleton
    fun providesJobRepository(jobRepositoryImpl: JobRepositoryImpl): JobRepository {
        return jobRepositoryImpl
    }

    @Provides
    @Singleton
    fun providesCourseRepository(courseRepositoryImpl: CourseRepositoryImpl): CourseRepository {
        return courseRepositoryImpl
    }

    @Provides
    @Singleton
    fun providesGovernmentJobRepository(governmentJobRepositoryImpl: GovernmentJobRepositoryImpl): GovernmentJobRepository {
        return governmentJobRepositoryImpl
    }
    /**
     * Same chain as the other REST services, written on one line: same base URL, converter,
     * timeouts and interceptor.
     */
    @Provides
    @Singleton
    fun providesAllinJobService(retrofitBuilder: Retrofit.Builder,okHttpClient: OkHttpClient): AllinJobService {
        return retrofitBuilder.client(okHttpClient).build().create(AllinJobService::class.java)
    }

    @Provides
    @Singleton
    fun providesAllinOneJobRepository(allinJobRepositoryImpl: AllinJobRepositoryImpl): AllinJobRepository {
        return allinJobRepositoryImpl
    }

    /**
     * Built exactly like the other REST services, so it shares their base URL, converter, timeouts
     * and interceptor.
     */
    @Provides
    @Singleton
    fun providesWalkInJobService(retrofitBuilder: Retrofit.Builder, okHttpClient: OkHttpClient): WalkInJobService{
        return retrofitBuilder
            .client(okHttpClient)
            .build()
            .create(WalkInJobService::class.java)
    }

    /**
     * This is the binding WalkInJobSource receives in its constructor and calls once per loaded
     * page, always with a page size of 20.
     */
    @Provides
    @Singleton
    fun providesWalkInJobRepository(walkInJobRepositoryImpl: WalkInJobRepositoryImpl): WalkInJobRepository{
        return walkInJobRepositoryImpl
    }

    @Provides
    @Singleton
    fun providesCareerRepository(careerRepositoryImpl: CareerRepositoryImpl): CareerRepository {
        return careerRepositoryImpl
    }

    /**
     * The expression body gives the same binding as the block-bodied providers.
     */
    @Provides
    @Singleton
    fun providesProfileRepository(impl: ProfileRepositoryImpl): ProfileRepository = impl

    /**
     * Local-data repositories are bound the same way as the network ones; nothing here separates
     * them beyond the interface type.
     */
    @Provides
    @Singleton
    fun providesCandidateLocalRepository(candidateEntityRepositoryImpl: CandidateEntityRepositoryImpl): CandidateEntityRepository {
        return candidateEntityRepositoryImpl
    }

    @Provides
    @Singleton
    fun providesMasterLocalRepository(masterLocalRepositoryImpl: MasterLocalRepositoryImpl): MasterLocalRepository {
        return masterLocalRepositoryImpl
    }

    /**
     * Uses RetrofitAdapter instead of the shared builder, with its own base URL. This service is
     * not given the OkHttpClient configured above, so that client's timeouts and AuthInterceptor
     * are not passed to it here.
     */
    @Provides
    @Singleton
    fun provideOAuthProfileService(): OAuthProfileService {
        return RetrofitAdapter.createService(
            baseUrl = "https://oauth-account-noneu.truecaller.com/",
            clazz = OAuthProfileService::class.java
        )
    }

    /**
     * Points at the same host as the profile service. Because both are singletons,
     * RetrofitAdapter.createService runs once per interface.
     */
    @Provides
    @Singleton
    fun provideOAuthTokenService(): OAuthAccessTokenService {
        return RetrofitAdapter.createService(
            baseUrl = "https://oauth-account-noneu.truecaller.com/",
            clazz = OAuthAccessTokenService::class.java
        )
    }
}
